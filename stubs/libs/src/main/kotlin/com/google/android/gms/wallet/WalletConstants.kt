// Stand-in for Google Pay's WalletConstants: the environment and theme values the app passes.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val THEME_LIGHT = 1
}
