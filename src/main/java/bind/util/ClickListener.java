package bind.util;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener for the generated bindings: subclasses implement doClick(View).
 */
public abstract class ClickListener extends DebouncingOnClickListener {
}
