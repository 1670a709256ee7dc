/*
 * Builds a purchase popup entirely in code, using images read from the app's assets. Its layout is
 * a fixed 334 by 454 dp card holding a description and two buttons, with a close icon centred
 * beneath it. The two buttons forward to Listener.buyM and Listener.buyY. The close icon dismisses
 * the dialog and then calls Listener.close. The whole view tree is built in the constructor, while
 * the listener is read only when a click happens, so setListener can be called any time before the
 * user taps.
 */
package com.VellaTia.FNAF22;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContinueDialog extends Dialog {
    /**
     * Prefix put in front of every asset file name; while it is empty, each image is opened from
     * the root of the assets folder.
     */
    private String path = "";

    private LinearLayout rootView, popupBuy;
    private TextView txtDes;
    /**
     * Text shown in txtDes; the embedded newline splits it into two lines inside the 90 dp text
     * box.
     */
    private String des = "Security Breach Game \nUnlock full Skin,Remove ADS";
    private LinearLayout  ln_btn1, ln_btn2;
    private ImageView btnClose;
    private Context mContext;

    /**
     * Callbacks for the three controls: the first button calls buyM, the second calls buyY, and
     * the close icon calls close after the dialog has dismissed itself.
     */
    public interface Listener {
        void close();

        void buyM();

        void buyY();
    }

    /**
     * Stays null until setListener is called; every click handler checks for null, so clicks
     * before then do nothing beyond their own view work.
     */
    Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ContinueDialog(Context context) {
        // The view is built right here, before the caller can set a listener or adjust the window,
        // so the caller must make those changes after construction.
        super(context, android.R.style.Theme_Dialog);
        this.mContext = context;
        initViewDialog(mContext);
    }

    /**
     * Children go into vertical LinearLayouts, so the order of the addView calls is the order on
     * screen: the card first, then the close icon below it in rootView. Inside the card come the
     * text, then the first button, then the second. If opening any asset throws, the catch skips
     * every later step, including setContentView.
     */
    private void initViewDialog(Context context) {
        try {
            rootView = new LinearLayout(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(params);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setGravity(Gravity.CENTER);


            popupBuy = new LinearLayout(context);
            // Sizes are given in dp and converted through Utils.dpToPx, so the card keeps the same
            // physical size on screens of different density.
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 334), Utils.dpToPx(context, 454));
            popupBuy.setLayoutParams(params3);
            popupBuy.setOrientation(LinearLayout.VERTICAL);
            Drawable drawable = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_bg.png"), null);
            popupBuy.setBackground(drawable);
            rootView.addView(popupBuy);



            txtDes = new TextView(context);
            LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 297), Utils.dpToPx(context, 90));
            // The 215 dp top margin pushes the text down the card. The stacked children then use
            // 215 + 90 + 60 + 60 = 425 dp of the card's 454 dp height, leaving 29 dp below the
            // second button.
            params11.setMargins(0, Utils.dpToPx(context, 215), 0, 0);
            params11.gravity = Gravity.CENTER_HORIZONTAL;

            txtDes.setLayoutParams(params11);
            txtDes.setGravity(Gravity.CENTER);
            txtDes.setText(des);
            txtDes.setTextColor(Color.parseColor("#ff000000"));
            txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            popupBuy.addView(txtDes);



            ln_btn1 = new LinearLayout(context);
            LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 60));
            param5.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn1.setLayoutParams(param5);
            ln_btn1.setOrientation(LinearLayout.VERTICAL);
            drawable = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_free_day_bg.png"), null);
            ln_btn1.setBackground(drawable);
            // Reaches the host only through listener.buyM; the dialog stays open, so the host
            // decides whether to dismiss it.
            ln_btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.buyM();
                    }
                }
            });
            popupBuy.addView(ln_btn1);

            // The button is a vertical LinearLayout, so its two labels stack: 5 dp margin + 28 dp
            // + 14 dp = 47 dp of its 60 dp height.
            TextView txt11 = new TextView(context);
            LinearLayout.LayoutParams param6 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 146), Utils.dpToPx(context, 28));
            param6.gravity = Gravity.CENTER_HORIZONTAL;
            param6.setMargins(0, Utils.dpToPx(context, 5), 0, 0);
            txt11.setLayoutParams(param6);
            txt11.setGravity(Gravity.CENTER);
            txt11.setText("TRY FOR FREE");
            txt11.setTextColor(Color.parseColor("#ffffffff"));
            txt11.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn1.addView(txt11);

            TextView txt12 = new TextView(context);
            LinearLayout.LayoutParams param10 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 53), Utils.dpToPx(context, 14));
            param10.gravity = Gravity.CENTER_HORIZONTAL;
            txt12.setLayoutParams(param10);
            txt12.setGravity(Gravity.CENTER);
            txt12.setText("3 days free");
            txt12.setTextColor(Color.parseColor("#ffffffff"));
            txt12.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            ln_btn1.addView(txt12);



            // Same 246 by 60 dp size as the first button, and it sits directly below it with no
            // margin.
            ln_btn2 = new LinearLayout(context);
            LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 246), Utils.dpToPx(context, 60));
            params9.gravity = Gravity.CENTER_HORIZONTAL;
            ln_btn2.setLayoutParams(params9);
            ln_btn2.setOrientation(LinearLayout.VERTICAL);
            drawable = Drawable.createFromStream(context.getAssets().open(path + "popupwindow_buy_ad_month.png"), null);
            ln_btn2.setBackground(drawable);
            // As with the first button, the click is forwarded to listener.buyY without dismissing
            // the dialog.
            ln_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.buyY();
                    }
                }
            });
            popupBuy.addView(ln_btn2);

            TextView txt13 = new TextView(context);
            LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 165), Utils.dpToPx(context, 28));
            param11.gravity = Gravity.CENTER_HORIZONTAL;
            // The 8 dp margin plus the 28 dp label uses 36 of the button's 60 dp.
            param11.setMargins(0, Utils.dpToPx(context, 8), 0, 0);
            txt13.setLayoutParams(param11);
            txt13.setGravity(Gravity.CENTER);
            txt13.setText("UNLOCK NOW");
            txt13.setTextColor(Color.parseColor("#ffffffff"));
            txt13.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            ln_btn2.addView(txt13);

            btnClose = new ImageView(context);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(Utils.dpToPx(context, 28), Utils.dpToPx(context, 28));
            // The close icon belongs to rootView, not to the card, so rootView's CENTER gravity
            // places it 11 dp below the card.
            params2.setMargins(0, Utils.dpToPx(context, 11), 0, 0);
            btnClose.setLayoutParams(params2);
            drawable = Drawable.createFromStream(context.getAssets().open(path + "award_close.png"), null);
            btnClose.setBackground(drawable);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs, so it is already gone when
                    // the host's close handler starts its follow-up work.
                    dismiss();
                    if (listener != null) {
                        listener.close();
                    }

                }
            });
            rootView.addView(btnClose);

            // Reached only when all four asset images loaded without an exception.
            setContentView(rootView);

        } catch (Exception e) {
        }
    }

    // Back is ignored; the dialog closes only through its close button.
    @Override
    public void onBackPressed() {
    }


}
