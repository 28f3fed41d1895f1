/*
 * Writes a ComplimentsPresenter straight into a fragment's field, replacing any earlier value.
 */
package app.injection;

public final class PresenterInjector {
    public static void setPresenterModel(SharePhotoBaseFragment instance, ComplimentsPresenter presenter) {
        instance.complimentsPresenter = presenter;
    }
}
