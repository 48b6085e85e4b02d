/*
 * Declares the advert screen as a TitleActivity that is given only its title.
 */
package cc.topop.oqishang.ui.splash.view

import cc.topop.oqishang.ui.TitleActivity

class AdverActivity : TitleActivity("广告")
