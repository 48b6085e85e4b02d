/*
 * Declares three raffle screens (assist, detail and list) as TitleActivity subclasses that are
 * given only their titles.
 */
package cc.topop.oqishang.ui.raffle

import cc.topop.oqishang.ui.TitleActivity

class RaffleAssistActivity : TitleActivity("助力")
class RaffleDetailActivity : TitleActivity("抽奖详情")
class RaffleListActivity : TitleActivity("抽奖")
