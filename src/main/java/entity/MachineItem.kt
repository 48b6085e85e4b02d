package entity

/** A row of a feed of 一番赏 boxes: a Box, or a BlockTitle heading a block of them. */
typealias MachineItem = Any
