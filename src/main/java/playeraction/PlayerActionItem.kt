package playeraction

/** An item of the control overlay that the user can press. */
interface PlayerActionItem
