// TEMPORARY placeholder until EggSearchPop comes into the build with the cabinet area
package cc.topop.oqishang.ui.eggcabinet.view

class EggSearchPop
