/*
 * Shows one guide page, picked by the integer extra "GUIDE_SEN", and defaults to 1 when the extra
 * is missing. activeActivity maps 1, 2 and 3 to a matching banner drawable and guide string. Any
 * other value shows the first page.
 */
package com.VellaTia.FNAF22;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GuideDetailActivity extends AppCompatActivity {
    ImageView banner_guide;
    TextView txt_guide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);

        banner_guide = findViewById(R.id.banner_guide);
        txt_guide = findViewById(R.id.txt_guide);

        Intent ins = getIntent();
        // The default of 1 applies when the extra is absent; MainActivity always sends 1, 2 or 3.
        int sen = ins.getIntExtra("GUIDE_SEN",1);
        activeActivity(sen);

    }

    /**
     * For each case, the image drawable is cleared first so that only the background resource
     * shows, and then the matching string resource is loaded. Page 1 and the default branch are
     * identical.
     */
    public void activeActivity(int pos){
        switch (pos){
            case 1 :
                banner_guide.setImageDrawable(null);
                banner_guide.setBackgroundResource(R.drawable.banner_guide1);
                txt_guide.setText(getResources().getString(R.string.guide_1));
                break;
            case 2 :
                banner_guide.setImageDrawable(null);
                banner_guide.setBackgroundResource(R.drawable.banner_guide2);
                txt_guide.setText(getResources().getString(R.string.guide_2));
                break;
            case 3 :
                banner_guide.setImageDrawable(null);
                banner_guide.setBackgroundResource(R.drawable.banner_guide3);
                txt_guide.setText(getResources().getString(R.string.guide_3));
                break;
            default:
                banner_guide.setImageDrawable(null);
                banner_guide.setBackgroundResource(R.drawable.banner_guide1);
                txt_guide.setText(getResources().getString(R.string.guide_1));
        }
    }

}
