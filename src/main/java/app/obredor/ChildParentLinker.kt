package app.obredor

import android.view.ViewParent
import com.solrero.core.view.obredor.ChildRecyclerView
import java.lang.ref.WeakReference

class ChildParentLinker(private val childView: ChildRecyclerView) : () -> Unit {
    override fun invoke() {
        //向上查找最近的NestedFlingParent父View并弱引用保存
        var parent: ViewParent? = childView.parent
        while (parent != null) {
            if (parent is NestedFlingParent) {
                childView.parentRef = WeakReference(parent)
                // Stopping here keeps the nearest NestedFlingParent ancestor. If none is found up to
                // the root, parentRef is left unchanged.
                break
            }
            parent = parent.parent
        }
    }
}
