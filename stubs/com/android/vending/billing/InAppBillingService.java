// Stand-in for the Google Play Store's billing service (com.android.vending, not here): the IInAppBillingService binder the billing library binds to.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Answers the billing library over the store's binder protocol from its own state: a catalogue of
 * SKU details (put in with {@link #addSkuDetails}) and the purchases the user owns, none at first.
 * The user pays for nothing here: every purchase flow ends cancelled, and a purchase exists only
 * when a test's own call to {@link #purchase} makes one.
 */
public class InAppBillingService extends Binder {

    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String PACKAGE = "com.android.vending";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    /** The broadcast the billing library listens to for purchases made outside a launched flow. */
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final int IS_BILLING_SUPPORTED = 1;
    private static final int GET_SKU_DETAILS = 2;
    private static final int GET_BUY_INTENT = 3;
    private static final int GET_PURCHASES = 4;
    private static final int CONSUME_PURCHASE = 5;
    private static final int GET_BUY_INTENT_EXTRA_PARAMS = 8;
    private static final int GET_PURCHASE_HISTORY = 9;
    private static final int IS_BILLING_SUPPORTED_EXTRA_PARAMS = 10;
    private static final int GET_PURCHASES_EXTRA_PARAMS = 11;
    private static final int CONSUME_PURCHASE_EXTRA_PARAMS = 12;
    private static final int GET_SKU_DETAILS_EXTRA_PARAMS = 901;
    private static final int ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS = 902;

    /** SKU details JSON by product id. */
    private final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    /** Owned purchases JSON by purchase token. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    private int orders;

    /** Puts one product into the store's catalogue: the SKU details JSON as Play gives it (productId, type, price, ...). */
    public synchronized void addSkuDetails(String skuDetailsJson) throws JSONException {
        JSONObject details = new JSONObject(skuDetailsJson);
        catalogue.put(details.getString("productId"), details);
    }

    /**
     * A test's purchase of the catalogue's product: the user now owns it, and the app hears of it
     * as Play tells it of a purchase, through the purchases-updated broadcast.
     */
    public String purchase(Context context, String sku) throws JSONException {
        JSONObject purchase;
        synchronized (this) {
            JSONObject details = catalogue.get(sku);
            if (details == null) {
                throw new IllegalArgumentException("No product " + sku + " in the store's catalogue");
            }
            // Play refuses to sell an in-app product the user already owns and hasn't consumed;
            // this stub never checks, so buying the same product twice leaves two owned purchases.
            purchase = new JSONObject()
                    .put("orderId", "GPA.0000-0000-0000-" + String.format("%05d", ++orders))
                    .put("packageName", context.getPackageName())
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("quantity", 1)
                    .put("autoRenewing", "subs".equals(details.optString("type")))
                    .put("acknowledged", false);
            owned.put(purchase.getString("purchaseToken"), purchase);
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(purchase.toString());
        ArrayList<String> signatures = new ArrayList<>();
        // Google Play signs each purchase JSON with the app's key; this stub puts an empty string
        // in the signature list instead, here and in every purchases reply.
        signatures.add("");
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED)
                .setPackage(context.getPackageName())
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data)
                .putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", signatures);
        context.sendBroadcast(intent);
        return purchase.getString("purchaseToken");
    }

    /** The purchases the user owns now, as Play's purchase JSON. */
    public synchronized List<String> ownedPurchases() {
        List<String> result = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            result.add(purchase.toString());
        }
        return result;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code == INTERFACE_TRANSACTION) {
            reply.writeString(DESCRIPTOR);
            return true;
        }
        if (code > ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS) {
            // The newer one-way calls (in-app messages, alternative billing, ...) are not offered.
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        int apiVersion = data.readInt();
        String packageName = data.readString();
        switch (code) {
            case IS_BILLING_SUPPORTED: {
                data.readString();
                // Every billing type and API version is reported supported here, whereas Play can
                // answer that billing is unavailable.
                return writeInt(reply, RESULT_OK);
            }
            case IS_BILLING_SUPPORTED_EXTRA_PARAMS: {
                data.readString();
                readBundle(data);
                return writeInt(reply, RESULT_OK);
            }
            case GET_SKU_DETAILS: {
                String type = data.readString();
                return writeBundle(reply, skuDetails(type, readBundle(data)));
            }
            case GET_SKU_DETAILS_EXTRA_PARAMS: {
                String type = data.readString();
                Bundle skus = readBundle(data);
                readBundle(data);
                return writeBundle(reply, skuDetails(type, skus));
            }
            // Play returns a pending intent that opens its purchase screen; this stub never offers
            // one.
            case GET_BUY_INTENT:
            case GET_BUY_INTENT_EXTRA_PARAMS:
                // Nobody pays here: the flow ends as if the user backed out of it.
                return writeBundle(reply, result(RESULT_USER_CANCELED, "The purchase was cancelled"));
            case GET_PURCHASES: {
                String type = data.readString();
                data.readString();
                return writeBundle(reply, purchases(type));
            }
            case GET_PURCHASES_EXTRA_PARAMS: {
                String type = data.readString();
                data.readString();
                readBundle(data);
                return writeBundle(reply, purchases(type));
            }
            // Play's purchase history keeps each product's latest purchase even after it is
            // consumed or cancelled; this stub answers with the purchases owned now, so a consumed
            // purchase drops out of the history.
            case GET_PURCHASE_HISTORY: {
                String type = data.readString();
                data.readString();
                readBundle(data);
                return writeBundle(reply, purchases(type));
            }
            case CONSUME_PURCHASE:
                return writeInt(reply, consume(data.readString()));
            case CONSUME_PURCHASE_EXTRA_PARAMS: {
                String token = data.readString();
                readBundle(data);
                return writeBundle(reply, result(consume(token), null));
            }
            case ACKNOWLEDGE_PURCHASE_EXTRA_PARAMS: {
                String token = data.readString();
                readBundle(data);
                return writeBundle(reply, result(acknowledge(token), null));
            }
            default:
                return writeBundle(reply, result(3, "Not supported by this store"));
        }
    }

    private synchronized Bundle skuDetails(String type, Bundle request) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> skus = request != null ? request.getStringArrayList("ITEM_ID_LIST") : null;
        if (skus != null) {
            for (String sku : skus) {
                JSONObject product = catalogue.get(sku);
                if (product != null && (type == null || type.equals(product.optString("type")))) {
                    details.add(product.toString());
                }
            }
        }
        Bundle bundle = result(RESULT_OK, null);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private synchronized Bundle purchases(String type) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (JSONObject purchase : owned.values()) {
            JSONObject product = catalogue.get(purchase.optString("productId"));
            if (product == null || type == null || type.equals(product.optString("type"))) {
                skus.add(purchase.optString("productId"));
                data.add(purchase.toString());
                signatures.add("");
            }
        }
        Bundle bundle = result(RESULT_OK, null);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }

    /**
     * Any owned token is consumed here, with no check of the caller's package or of the product's
     * type.
     */
    private synchronized int consume(String token) {
        return owned.remove(token) != null ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
    }

    private synchronized int acknowledge(String token) {
        JSONObject purchase = owned.get(token);
        if (purchase == null) return RESULT_ITEM_NOT_OWNED;
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return RESULT_OK;
    }

    private static Bundle result(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        if (message != null) bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
    }

    private static boolean writeInt(Parcel reply, int value) {
        reply.writeNoException();
        reply.writeInt(value);
        return true;
    }

    private static boolean writeBundle(Parcel reply, Bundle bundle) {
        reply.writeNoException();
        reply.writeInt(1);
        bundle.writeToParcel(reply, 0);
        return true;
    }
}
