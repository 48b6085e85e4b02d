/*
 * A screen that is only a TitleActivity titled 能量中心.
 */
package cc.topop.oqishang.ui.mine_energy

import cc.topop.oqishang.ui.TitleActivity

class EnergyActivity : TitleActivity("能量中心")
