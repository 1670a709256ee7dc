/*
 * Full-screen purchase screen built in code. A RelativeLayout root holds a white 218 dp panel
 * along the bottom, a banner image filling the space above it, and a close icon in the top-left
 * corner. The panel's two image buttons call pur.paymentInapp with index 0 or 1 directly. The
 * close icon opens a ContinueDialog with this activity as listener. The dialog's buy buttons reuse
 * the same two indices, and its close shows an ad, then opens MainActivity and finishes this
 * screen.
 */
package com.VellaTia.FNAF22;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.VellaTia.FNAF22.ads.UnityHelp;
import com.VellaTia.FNAF22.inap.BaseInappPurchase;

public class MainInpay extends AppCompatActivity implements ContinueDialog.Listener {

    ContinueDialog dialogContinue;

    RelativeLayout rootView, rl_bottom;
    ImageView btnContinue, btnFreeview, btnClose;
    TextView txtdes;
    /**
     * Prefix for asset file names; while it is empty, images are read from the assets root.
     */
    String path = "";
    /**
     * Small print shown under the second button; the newline splits it across the 28 dp text box.
     */
    String des = "3 days free, then $94.99/year,you may \nunsubscribe at anytime.";

    LinearLayout ln_banner;
    BaseInappPurchase pur;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // initView catches its own exceptions, so pur is still created even if building the
            // view stops partway.
            initView(this);
            pur = new BaseInappPurchase(this);

        } catch (Exception e) {
        }
    }

    /**
     * RelativeLayout rules point to sibling ids, so those ids are set when the views are built.
     * ABOVE id30 needs rl_bottom inside rootView beside the banner. BELOW id32 needs btnFreeview
     * inside rl_bottom beside txtdes. If an asset fails to open, the catch skips all later steps,
     * including setContentView.
     */
    private void initView(Context context) {

        try {
            rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);

            rl_bottom = new RelativeLayout(context);
            // The panel is 218 dp tall and pinned to the bottom edge; the banner's ABOVE rule uses
            // its top edge.
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(context, 218));
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rl_bottom.setLayoutParams(params2);
            rl_bottom.setBackgroundColor(Color.parseColor("#ffffffff"));
            rl_bottom.setId(R.id.id30);
            rootView.addView(rl_bottom);

            btnContinue = new ImageView(context);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 56));
            params3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // Vertical stacking inside the panel: the first button spans 23 to 79 dp, the second
            // spans 88 to 144 dp, and the text box below it spans 144 to 172 dp, all within the
            // 218 dp panel.
            params3.setMargins(0, Utils.dpToPx(context, 23), 0, 0);
            btnContinue.setId(R.id.id31);
            Drawable drawable = Drawable.createFromStream(getAssets().open(path + "award_continue.png"), null);
            btnContinue.setBackground(drawable);
            btnContinue.setLayoutParams(params3);
            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buys with index 0, the same as buyM.
                    pur.paymentInapp(0);

                }
            });
            rl_bottom.addView(btnContinue);

            btnFreeview = new ImageView(context);
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 56));
            params4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params4.setMargins(0, Utils.dpToPx(context, 88), 0, 0);
            btnFreeview.setId(R.id.id32);
            drawable = Drawable.createFromStream(getAssets().open(path + "award_preview.png"), null);
            btnFreeview.setBackground(drawable);
            btnFreeview.setLayoutParams(params4);
            btnFreeview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Buys with index 1, the same as buyY.
                    pur.paymentInapp(1);
                }
            });
            rl_bottom.addView(btnFreeview);


            txtdes = new TextView(context);
            RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(Utils.dpToPx(context, 274), Utils.dpToPx(context, 28));
            params5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            params5.addRule(RelativeLayout.BELOW, R.id.id32);
            txtdes.setLayoutParams(params5);
            txtdes.setGravity(Gravity.CENTER);
            txtdes.setText(des);
            txtdes.setTextColor(Color.parseColor("#ff929292"));
            txtdes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            rl_bottom.addView(txtdes);

            ln_banner = new LinearLayout(context);
            // The height is MATCH_PARENT, but the ABOVE rule limits the banner to the space above
            // the bottom panel.
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params6.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
            params6.addRule(RelativeLayout.ABOVE,R.id.id30);
            ln_banner.setLayoutParams(params6);
            drawable = Drawable.createFromStream(getAssets().open(path + "banner.png"), null);
            ln_banner.setBackground(drawable);
            rootView.addView(ln_banner);

            // Added after the banner, so it is drawn on top of it, 10 dp in from the top-left
            // corner.
            btnClose = new ImageView(context);
            RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(Utils.dpToPx(context, 30), Utils.dpToPx(context, 30));
            params7.setMargins(Utils.dpToPx(context, 10),Utils.dpToPx(context, 10),0,0);
            btnClose.setLayoutParams(params7);
            drawable = Drawable.createFromStream(getAssets().open(path + "award_close.png"), null);
            btnClose.setBackground(drawable);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitPay();
                }
            });
            rootView.addView(btnClose);

            setContentView(rootView);
        } catch (Exception e) {
        }
    }

    private void showDialog() {

        // A new dialog is built on every call, with the same window setup as in MainActivity; only
        // its buttons can close it.
        dialogContinue = new ContinueDialog(this);
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        dialogContinue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.anim.cycle_interpolator;
        dialogContinue.show();
    }

    protected void exitPay() {
        showDialog();

    }

    @Override
    public void close() {

        // After the ad's onAdClosed callback, MainActivity opens and finish removes this screen
        // from the back stack.
        UnityHelp.getInstance().showAd(this, new UnityHelp.AdCalbackListener() {
            @Override
            public void onAdClosed() {
                Intent ins = new Intent(MainInpay.this, MainActivity.class);
                startActivity(ins);
                finish();
            }
        });
    }

    @Override
    public void buyM() {

        // The dialog's two buttons go to the same purchase indices as the panel buttons.
        pur.paymentInapp(0);
    }

    @Override
    public void buyY() {

        pur.paymentInapp(1);
    }

    /**
     * Back presses are swallowed, so the screen is left only through the close icon's dialog flow.
     */
    @Override
    public void onBackPressed() {
    }

}
