/*
 * Home screen that offers three guides behind a purchase check. A guide click stores its number in
 * posClick and calls showDialogPay. If any of the three purchase flags is set, an ad is shown and
 * the guide opens from the onAdClosed callback. Otherwise a ContinueDialog opens with this
 * activity as its listener. From the dialog, close leads to an ad and then the same guide, while
 * the two buy buttons call paymentInapp with index 0 or 1.
 */
package com.VellaTia.FNAF22;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.VellaTia.FNAF22.ads.UnityHelp;
import com.VellaTia.FNAF22.inap.BaseInappPurchase;
import com.VellaTia.FNAF22.inap.MySharedPre;

public class MainActivity extends AppCompatActivity implements ContinueDialog.Listener {
    BaseInappPurchase purPay;
    ContinueDialog dialogContinuePay;
    /**
     * Written by guide just before showDialogPay and read later inside the ad callbacks, so the
     * page that opens is the one last clicked when the callback runs.
     */
    int posClick = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // If the constructor throws, the exception is swallowed and purPay stays null for buyM
            // and buyY.
            purPay = new BaseInappPurchase(this);
        }catch (Exception e){
        }
    }

    public void guide(View view){
        // Each known button id sets its page number; any other id falls back to page 1.
        switch (view.getId()){
            case R.id.btn_guide1 :
                posClick = 1;
                showDialogPay();
                break;
            case R.id.btn_guide2 :
                posClick = 2;
                showDialogPay();
                break;
            case R.id.btn_guide3 :
                posClick = 3;
                showDialogPay();
                break;
            default:
                posClick = 1;
                showDialogPay();
        }
    }

    /**
     * Turns a page number into the GUIDE_SEN extra for GuideDetailActivity; any value outside 1 to
     * 3 is sent as 1, which matches that screen's own default.
     */
    private void activeActivity(int pos){
        try {
            switch (pos){
                case 1 :
                    Intent ins= new Intent(MainActivity.this, GuideDetailActivity.class);
                    ins.putExtra("GUIDE_SEN",1);
                    startActivity(ins);
                    break;
                case 2 :
                    Intent in2 = new Intent(MainActivity.this, GuideDetailActivity.class);
                    in2.putExtra("GUIDE_SEN",2);
                    startActivity(in2);
                    break;
                case 3 :
                    Intent in3 = new Intent(MainActivity.this, GuideDetailActivity.class);
                    in3.putExtra("GUIDE_SEN",3);
                    startActivity(in3);
                    break;
                default:
                    Intent in4= new Intent(MainActivity.this, GuideDetailActivity.class);
                    in4.putExtra("GUIDE_SEN",1);
                    startActivity(in4);
                    break;
            }
        }catch (Exception e){
        }

    }
    // Purchasers see an ad before the guide; everyone else gets the purchase dialog.
    private void showDialogPay() {
        // The three preference keys are checked in turn; any one being true takes the ad path.
        if(MySharedPre.getPurchaseItemValueFromPref(this, "iap.breach.1") || MySharedPre.getPurchaseItemValueFromPref(this, "iap.breach.2") || MySharedPre.getPurchaseItemValueFromPref(this, "iap.breach.3")){
            UnityHelp.getInstance().showAd(this, new UnityHelp.AdCalbackListener() {
                @Override
                public void onAdClosed() {
                    activeActivity(posClick);
                }
            });
        }else {

            // A new dialog is built on every call. No touch outside and, through the dialog's
            // empty onBackPressed, no back press can close it, so only its buttons can.
            dialogContinuePay = new ContinueDialog(this);
            dialogContinuePay.setCanceledOnTouchOutside(false);
            dialogContinuePay.setListener(this);
            // The transparent window background leaves only the card image and the close icon
            // visible.
            dialogContinuePay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogContinuePay.getWindow().getAttributes().windowAnimations = android.R.anim.cycle_interpolator;
            dialogContinuePay.show();

        }
    }
    @Override
    public void close() {
        // Reached after the dialog has already dismissed itself. The guide for posClick opens only
        // from the onAdClosed callback.
        UnityHelp.getInstance().showAd(this, new UnityHelp.AdCalbackListener() {
            @Override
            public void onAdClosed() {
                activeActivity(posClick);
            }
        });
    }

    @Override
    public void buyM() {
        // buyM passes index 0 and buyY passes index 1, the same mapping MainInpay uses.
        purPay.paymentInapp(0);
    }

    @Override
    public void buyY() {
    purPay.paymentInapp(1);
    }

    /**
     * Back presses are swallowed on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
