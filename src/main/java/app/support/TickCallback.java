package app.support;

/**
 * Callback of AppUtil.startCountdown
 *
 * @param <T>
 */
public abstract class TickCallback<T> {

    /**
     * Called with the seconds still left. It fires once before the timer starts.
     */
    public abstract void onTick(T val);

    /**
     * Called once the count reaches zero.
     */
    public abstract void onFinish();

}
