/*
 * Declares a memberless type whose instances carry no state at all.
 */
package cc.topop.oqishang.bean.requestbean

class WxLoginBindPhoneRequestBean
