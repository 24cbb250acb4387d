/*
 * When invoked, this function object stores a newly obtained VelocityTracker in the given parent
 * view's velocityTracker field.
 */
package app.obredor

import android.view.VelocityTracker
import com.solrero.core.view.obredor.ParentRecyclerView

class VelocityTrackerInit(private val parentView: ParentRecyclerView) : () -> Unit {
    override fun invoke() {
        parentView.velocityTracker = VelocityTracker.obtain()
    }
}
