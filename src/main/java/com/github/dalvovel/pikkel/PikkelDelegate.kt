/*
 * Implements Pikkel with one Bundle created per delegate instance.
 */
package com.github.dalvovel.pikkel

import android.os.Bundle

class PikkelDelegate : Pikkel {

    override val pikkelBundle: Bundle = Bundle()
}
