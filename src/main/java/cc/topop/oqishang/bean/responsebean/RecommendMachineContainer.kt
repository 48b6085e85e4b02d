/*
 * allMachineList returns the machines list itself, not a copy, so any change to it shows through
 * both names.
 */
package cc.topop.oqishang.bean.responsebean

/** Machines recommended beside one. */
data class RecommendMachineContainer(var machines: ArrayList<Machine> = arrayListOf()) {
    val allMachineList: ArrayList<Machine> get() = machines
}
