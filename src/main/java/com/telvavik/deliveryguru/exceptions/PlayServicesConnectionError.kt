/*
 * Exception that carries a Play services ConnectionResult to whoever catches it.
 */
package com.telvavik.deliveryguru.exceptions

import com.google.android.gms.common.ConnectionResult

class PlayServicesConnectionError(val connectionResult: ConnectionResult) : Exception() {

}
