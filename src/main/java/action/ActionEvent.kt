package action

/** An action that a screen hands to its player to handle. */
interface ActionEvent
