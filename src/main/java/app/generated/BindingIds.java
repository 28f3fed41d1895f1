package app.generated;

/**
 * Data-binding variable ids (the role of a generated BR class): setVariable and
 * notifyPropertyChanged take these. Each is distinct; 0 stays free, since the
 * runtime uses it for "all properties".
 */
public final class BindingIds {

    public static final int achievement = 1;
    public static final int descriptionText = 2;
    public static final int enabled = 3;
    public static final int exerciseDetails = 4;
    public static final int exerciseGroup = 5;
    public static final int feedItem = 6;
    public static final int gesture = 7;
    public static final int handler = 8;
    public static final int item = 9;
    public static final int listener = 10;
    public static final int model = 11;
    public static final int periodText = 12;
    public static final int priceText = 13;
    public static final int product = 14;
    public static final int progress = 15;
    public static final int purchaseState = 16;
    public static final int selected = 17;
    public static final int settings = 18;
    public static final int skuDetails = 19;
    public static final int stats = 20;
    public static final int viewModel = 21;
    public static final int visible = 22;
    public static final int message = 23;
}
