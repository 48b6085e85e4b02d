/*
 * Declares an empty class that implements Serializable, so its instances can be put into an Intent
 * or Bundle.
 */
package cc.topop.oqishang.bean.responsebean

import java.io.Serializable

class RelateBox : Serializable
