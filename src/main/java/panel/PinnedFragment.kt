package panel

/** A child screen that stays while the side bar's back stack is popped. */
interface PinnedFragment
