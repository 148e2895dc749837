package overlay

/** What OverlayToolbar's close button runs. */
interface CloseAction : () -> Unit
