package overlay

/** What OverlayToolbar's save button runs. */
interface SaveAction : () -> Unit
