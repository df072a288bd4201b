/*
 * onCreate wires four buttons to retryPurchase, each with its own product id, an empty payload and
 * no price token, then asks payment for the already purchased products through a
 * PurchasedListHandler. retryPurchase passes the product to payment.purchaseProduct with four
 * handlers: cancel, success, failure and error. The success and error handlers also get the
 * product id, and the error handler the payload too. statusText exposes the status view to
 * callers.
 */
package com.example.jazireh.Buy;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.jazireh.R;

import app.purchase.PurchaseCancelHandler;
import app.purchase.PurchaseErrorHandler;
import app.purchase.PurchaseFailureHandler;
import app.purchase.PurchaseLinks;
import app.purchase.PurchaseSuccessHandler;
import app.purchase.PurchasedListHandler;

/**
 * Subscription purchase screen: asks the billing library for the purchased list on opening and
 * starts a purchase for each product button.
 */
public class BuyKotlin extends AppCompatActivity {
    public SharedPreferences shared;
    public PurchaseLinks purchaseLinks;
    /**
     * Product ids for buttons one to four, in that order.
     */
    public String productIdOne = "one_month", productIdTwo = "three_months",
            productIdThree = "six_months", productIdFour = "twelve_months";
    public b.a.a.m payment;
    public TextView tvStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_kotlin);
        tvStatus = findViewById(R.id.txt_buy_status);
        // shared and purchaseLinks open the same "buyInfo" file.
        shared = getSharedPreferences("buyInfo", 0);
        purchaseLinks = new PurchaseLinks(this);
        // Created before any listener is set, so every button tap and the purchased-list query
        // find payment already set.
        payment = new b.a.a.m(this);
        findViewById(R.id.btn_buy_one).setOnClickListener(v -> retryPurchase(productIdOne, "", null));
        findViewById(R.id.btn_buy_two).setOnClickListener(v -> retryPurchase(productIdTwo, "", null));
        findViewById(R.id.btn_buy_three).setOnClickListener(v -> retryPurchase(productIdThree, "", null));
        findViewById(R.id.btn_buy_four).setOnClickListener(v -> retryPurchase(productIdFour, "", null));
        // Runs on every onCreate, after all four buttons already have their listeners.
        payment.getPurchasedProducts(new PurchasedListHandler(this, payment));
    }

    public TextView statusText() {
        return tvStatus;
    }

    /** Starts the purchase flow of a product; without a dynamic price when the token is null. */
    public void retryPurchase(String productId, String payload, String dynamicPriceToken) {
        // Fresh handlers are built for each call, so every attempt carries its own product id and
        // payload.
        payment.purchaseProduct(productId, payload, dynamicPriceToken, new PurchaseCancelHandler(this),
                new PurchaseSuccessHandler(this, productId), new PurchaseFailureHandler(this),
                new PurchaseErrorHandler(this, productId, payload));
    }
}
