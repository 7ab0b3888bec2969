package pl.draribex.foapp.apputils.ui

// Default doBeforeClear callback that does nothing.
object AutoClearedValueNoOp : (Any) -> Unit {
    /**
     * Does nothing, for values that need no cleanup.
     */
    override fun invoke(it: Any) {
    }
}
