package app.callback;

/**
 * Result of an asynchronous load (a bitmap, a download's media info, a course row): exactly one
 * of the two methods is called.
 */
public abstract class ImageCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String message);
}
