package app.obredor;

/**
 * The outer list of a nested-scroll pair: the inner {@link com.solrero.core.view.obredor.ChildRecyclerView}
 * hands it the fling velocity that is left when the inner list reaches its top.
 */
public interface NestedFlingParent {

    /**
     * Called once the inner list is at its top, with the velocity it did not use.
     */
    void flingFromChild(int velocityY);
}
