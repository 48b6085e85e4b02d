// TEMPORARY placeholder until FragmentEggCabinet3 comes into the build with the cabinet area
package cc.topop.oqishang.ui.eggcabinet.view.fragment

class FragmentEggCabinet3 : androidx.fragment.app.Fragment()
