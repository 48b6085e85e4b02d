/*
 * Declares the mystical-topic screen as a TitleActivity that is given only its title.
 */
package cc.topop.oqishang.ui.topic.view

import cc.topop.oqishang.ui.TitleActivity

class MysticalTopicActivity : TitleActivity("神秘专题")
