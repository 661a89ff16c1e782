/*
 * Inflates growth_ball_layout into itself, keeps its children, and shows the ball in one of two
 * looks: charging (wave, rotating ring, charging layer) or uncharging (level progress and
 * uncharging layer). A full-screen mode shows only the charging layer and a play icon.
 * setChargingState switches looks at once, while showChargingLayers and flipToUncharging
 * cross-fade them with alpha animations from AnimationHelper. updateLevel sets the level text and
 * fill, and showChargeInfo highlights one of three charge-mode icons. WaterWaveController drives
 * the charging wave, the ring rotation runs through AnimationHelper, and resetAnimations stops
 * both along with the icons.
 */
package com.bridera.lockersuit.ui.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridera.lockersuit.R;
import com.bridera.lockersuit.ui.WaterWaveTransparentView;
import com.bridera.lockersuit.ui.WaterWaveView;
import com.bridera.lockersuit.ui.WaterWaveController;
import com.bridera.lockersuit.utils.AnimationHelper;
import com.bridera.lockersuit.utils.BatteryUtils$ChargeState;
import com.bridera.lockersuit.utils.CommonUtils;

public class GrowthBallView extends LinearLayout {
    private static final String TAG = GrowthBallView.class.getSimpleName();
    private LinearLayout rootLayout;
    private TextView chatText;
    private View shakeArea;
    private WaterWaveView chargingWave;
    private TextView remainText;
    private TextView timeText;
    private ImageView playIcon;
    private ImageView tipIcon;
    private LinearLayout growthArea;
    private WaterWaveController waveController;
    private LinearLayout chargeInfoArea;

    ImageView chargingLayer;
    ImageView unchargingLayer;
    WaterWaveTransparentView unchargingProgress;
    ImageView chargeRing;
    /**
     * Shared AnimationHelper instance used for every alpha animation and the ring rotation.
     */
    AnimationHelper animHelper = AnimationHelper.getInstance();
    private TextView speedText;
    private TextView continuousText;
    private TextView maintenanceText;
    private ChargingInfoAnimView speedIcon;
    private ChargingInfoAnimView continuousIcon;
    private ChargingInfoAnimView maintenanceIcon;

    public GrowthBallView(Context context) {
        this(context, null);
    }

    public GrowthBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowthBallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void initViews() {
        CommonUtils.log(TAG, "GrowthBallView");
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // With attachToRoot true, inflate returns the root it was given, so rootLayout is this
        // view and each lookup below searches the inflated children.
        rootLayout = (LinearLayout) inflater.inflate(R.layout.growth_ball_layout, this, true);
        growthArea = (LinearLayout) rootLayout.findViewById(R.id.growth_ball_area);

        //for chat text
        chatText = (TextView) rootLayout.findViewById(R.id.growth_ball_chating);

        //for growth ball animation
        shakeArea = rootLayout.findViewById(R.id.shake_area);

        //for charging
        chargingLayer = (ImageView) rootLayout.findViewById(R.id.growth_ball_charging_layer);
        chargeRing = (ImageView) rootLayout.findViewById(R.id.growth_ball_charge_ring);
        chargingWave = (WaterWaveView) rootLayout.findViewById(R.id.growth_ball_charging_water_wave);
        // The charging wave and unchargingProgress get the same four parameters.
        chargingWave.setWaveParams(1.0f, 0.2f, 0.05f, 0.25f);

        //for uncharging
        unchargingLayer = (ImageView) rootLayout.findViewById(R.id.growth_ball_uncharging_layer);
        unchargingProgress = (WaterWaveTransparentView) rootLayout.findViewById(R.id.growth_ball_uncharging_capacity_progress);
        unchargingProgress.setWaveParams(1.0f, 0.2f, 0.05f, 0.25f);

        //for battery remain
        remainText = (TextView) rootLayout.findViewById(R.id.growth_ball_battery_remain);
        timeText = (TextView) rootLayout.findViewById(R.id.growth_ball_battery_time);

        //for tip icon
        playIcon = (ImageView) rootLayout.findViewById(R.id.growth_ball_play);
        tipIcon = (ImageView) rootLayout.findViewById(R.id.growth_ball_tip);

        //for water wave
        waveController = new WaterWaveController(chargingWave);

        //for charging info
        chargeInfoArea = (LinearLayout) rootLayout.findViewById(R.id.charge_info_area);
        speedText = (TextView) rootLayout.findViewById(R.id.speed);
        continuousText = (TextView) rootLayout.findViewById(R.id.continuous);
        maintenanceText = (TextView) rootLayout.findViewById(R.id.maintenance);
        speedIcon = (ChargingInfoAnimView) rootLayout.findViewById(R.id.speed_icon);
        continuousIcon = (ChargingInfoAnimView) rootLayout.findViewById(R.id.continuous_icon);
        maintenanceIcon = (ChargingInfoAnimView) rootLayout.findViewById(R.id.maintenance_icon);
    }

    public View getAnimationView() {
        return shakeArea;
    }

    public void setRemainCapacity(String capacity) {
        remainText.setText(capacity);
    }

    public void stopAnimation() {
        animHelper.cancelAnimation(shakeArea);
    }

    public void showChat(String text) {
        chatText.setText(text);
        chatText.setVisibility(View.VISIBLE);
    }

    public void hideChat() {
        chatText.setVisibility(View.INVISIBLE);
    }

    public void showTipIcon() {
        tipIcon.setVisibility(View.VISIBLE);
    }

    public void hideTipIcon() {
        tipIcon.setVisibility(View.GONE);
    }

    public void showChargingLayers() {
        // The charging wave is shown and started at once, without a fade, before the other layers
        // cross-fade.
        if (chargingWave != null) {
            chargingWave.setShowWave(true);
            chargingWave.setVisibility(View.VISIBLE);
            waveController.startWave();
        }

        Animation hideProgressAnim;
        Animation showRingAnim;
        Animation showChargingWaveAnim;
        Animation hideUnChargingWaveAnim;
        // Four alpha animations run together: progress and uncharging layer fade out while ring
        // and charging layer fade in, each with its own listener bound to this view.
        hideProgressAnim = animHelper.createAlphaAnimation(1.0f, 0f, new HideProgressAnimListener(this));
        showRingAnim = animHelper.createAlphaAnimation(0.0f, 1f, new ShowRingAnimListener(this));
        showChargingWaveAnim = animHelper.createAlphaAnimation(0.0f, 1f, new ShowChargingLayerAnimListener(this));
        hideUnChargingWaveAnim = animHelper.createAlphaAnimation(1.0f, 0f, new HideUnchargingLayerAnimListener(this));
        // Only unchargingProgress is null-checked; chargeRing, chargingLayer and unchargingLayer
        // are used as found in the layout.
        if (unchargingProgress != null) {
            unchargingProgress.startAnimation(hideProgressAnim);
        }
        chargeRing.startAnimation(showRingAnim);
        chargingLayer.startAnimation(showChargingWaveAnim);
        unchargingLayer.startAnimation(hideUnChargingWaveAnim);

    }

    protected void flipToUncharging(int level) {
        // The reverse of showChargingLayers: the wave is hidden at once, the uncharging views fade
        // in, the charging views fade out, and the progress then takes the new level.
        if (chargingWave != null) {
            chargingWave.setShowWave(false);
            chargingWave.setVisibility(View.GONE);
        }
        Animation showProgressAnim;
        Animation showUnChargingWaveAnim;
        Animation hideChargingWaveAnim;
        Animation hideRingAnim;

        showProgressAnim = animHelper.createAlphaAnimation(0.0f, 1f, new ShowProgressAnimListener(this));
        showUnChargingWaveAnim = animHelper.createAlphaAnimation(0.0f, 1f, new ShowUnchargingLayerAnimListener(this));
        hideChargingWaveAnim = animHelper.createAlphaAnimation(1.0f, 0f, new HideChargingLayerAnimListener(this));
        hideRingAnim = animHelper.createAlphaAnimation(1.0f, 0f, new HideRingAnimListener(this));
        if (unchargingProgress != null) {
            unchargingProgress.startAnimation(showProgressAnim);
        }
        unchargingLayer.startAnimation(showUnChargingWaveAnim);
        chargingLayer.startAnimation(hideChargingWaveAnim);
        chargeRing.startAnimation(hideRingAnim);
        if (unchargingProgress != null) {
            unchargingProgress.setLevel(level, false);
            unchargingProgress.invalidate();
        }
    }

    public void updateLevel(boolean charging, int level, SpannableStringBuilder levelStr, String hourStr) {
        if (chargingWave != null) {
            // Level is a percentage scaled to 0..1: 45 becomes 0.45.
            chargingWave.setWaveLevel(level / 100.0f);
        }
        remainText.setText(levelStr);
        remainText.requestLayout();
        // While charging, the time string is shown; otherwise the time text is cleared and the
        // level goes to the progress view instead.
        if (charging) {
            if (chargingWave != null) {
                chargingWave.setWaveLevel(level / 100.0f);
            }
            timeText.setText(hourStr);
        } else {
            if (unchargingProgress != null) {
                unchargingProgress.setLevel(level, false);
                unchargingProgress.invalidate();
            }
            timeText.setText("");
        }
    }

    public void setChargingState(boolean isCharging, int level) {
        CommonUtils.log(TAG, "isCharging: " + isCharging + " level: " + level);
        // Switches looks without animation; unlike the cross-fade methods, it also starts or stops
        // the ring rotation.
        if (isCharging) {
            if (chargingWave != null) {
                chargingWave.setShowWave(true);
                chargingWave.setVisibility(View.VISIBLE);
                waveController.startWave();
            }

            //hide
            unchargingProgress.setVisibility(View.GONE);

            //show
            chargeRing.setVisibility(View.VISIBLE);
            animHelper.startRotation(getContext(), chargeRing);
            chargingLayer.setVisibility(View.VISIBLE);
            unchargingLayer.setVisibility(View.GONE);

        } else {
            if (chargingWave != null) {
                chargingWave.setShowWave(false);
                chargingWave.setVisibility(View.GONE);
            }

            //show
            unchargingProgress.setVisibility(View.VISIBLE);
            unchargingLayer.setVisibility(View.VISIBLE);

            //hide
            chargingLayer.setVisibility(View.GONE);
            chargeRing.setVisibility(View.GONE);
            // Rotation is stopped as the ring is hidden, so it is not left spinning.
            animHelper.stopRotation(chargeRing);

            if (unchargingProgress != null) {
                unchargingProgress.setLevel(level, false);
                unchargingProgress.invalidate();
            }
        }
    }

    public void setRingSpinning(boolean isSpin) {
        if (isSpin) {
            // Spinning resets the ring's rotation before starting it again.
            animHelper.resetRotation(chargeRing);
            animHelper.startRotation(getContext(), chargeRing);
        } else {
            animHelper.stopRotation(chargeRing);
        }
    }

    public void setLayoutMode(boolean isFullScreen, boolean isCharging) {
        // Full screen hides the level and time text, both waves, the uncharging layer and the
        // ring, and shows only the charging layer and play icon.
        if (isFullScreen) {
            chargingLayer.setVisibility(View.VISIBLE);
            chargingWave.setShowWave(false);
            chargingWave.setVisibility(View.GONE);
            unchargingLayer.setVisibility(View.GONE);
            unchargingProgress.setVisibility(View.GONE);
            remainText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            chargeRing.setVisibility(View.GONE);
            animHelper.stopRotation(chargeRing);

            //show
            playIcon.setVisibility(View.VISIBLE);
        } else {
            // Normal mode sets every view's visibility from isCharging, so it also undoes each
            // change full screen made.
            chargingLayer.setVisibility(isCharging ? View.VISIBLE : View.GONE);
            chargingWave.setShowWave(isCharging);
            chargingWave.setVisibility(isCharging ? View.VISIBLE : View.GONE);
            if (isCharging) {
                waveController.startWave();
            }

            unchargingLayer.setVisibility(isCharging ? View.GONE : View.VISIBLE);
            unchargingProgress.setVisibility(isCharging ? View.GONE : View.VISIBLE);

            remainText.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the time text's space when not charging, where GONE would collapse
            // it.
            timeText.setVisibility(isCharging ? View.VISIBLE : View.INVISIBLE);

            chargeRing.setVisibility(isCharging ? View.VISIBLE : View.GONE);
            if (isCharging) {
                animHelper.startRotation(getContext(), chargeRing);
            }

            playIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Stops motion only (ring rotation, wave drawing, the three charge icons) and leaves
     * visibility alone; setChargingState or setLayoutMode start the wave and ring again.
     */
    public void resetAnimations() {
        animHelper.resetRotation(chargeRing);
        animHelper.stopRotation(chargeRing);
        chargingWave.setShowWave(false);
        speedIcon.stopAnim();
        continuousIcon.stopAnim();
        maintenanceIcon.stopAnim();
    }

    public void hideChargeInfo() {
        // Icons are stopped before the area is hidden, so none keeps animating while GONE.
        speedIcon.stopAnim();
        continuousIcon.stopAnim();
        maintenanceIcon.stopAnim();
        chargeInfoArea.setVisibility(View.GONE);
    }

    public void showChargeInfo(BatteryUtils$ChargeState chargeState) {
        // Each call first puts all three icons back to their static drawables and default text
        // color, so only the icon matching chargeState animates and takes charge_yellow_color.
        chargeInfoArea.setVisibility(View.VISIBLE);
        speedIcon.setImageDrawable(getResources().getDrawable(R.drawable.locker_speed));
        continuousIcon.setImageDrawable(getResources().getDrawable(R.drawable.locker_continous));
        maintenanceIcon.setImageDrawable(getResources().getDrawable(R.drawable.locker_trickle));

        continuousIcon.stopAnim();
        maintenanceIcon.stopAnim();
        speedIcon.stopAnim();

        speedText.setTextColor(getResources().getColor(R.color.charge_default_color));
        continuousText.setTextColor(getResources().getColor(R.color.charge_default_color));
        maintenanceText.setTextColor(getResources().getColor(R.color.charge_default_color));
        if (chargeState == BatteryUtils$ChargeState.QUICK_CHARGE) {
            // The cast needs locker_speed2 to load as a BitmapDrawable; any other drawable type
            // throws ClassCastException.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.locker_speed2);
            speedIcon.setAnimCenterBitmap(bitmapDrawable.getBitmap());
            speedIcon.startAnim();

            speedText.setTextColor(getResources().getColor(R.color.charge_yellow_color));
        } else if (chargeState == BatteryUtils$ChargeState.CONTINUOUS_CHARGE) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.locker_continous2);
            continuousIcon.setAnimCenterBitmap(bitmapDrawable.getBitmap());
            continuousIcon.startAnim();

            continuousText.setTextColor(getResources().getColor(R.color.charge_yellow_color));
        } else {
            // Any state other than QUICK_CHARGE or CONTINUOUS_CHARGE, null included, highlights
            // the maintenance icon.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.locker_trickle2);
            maintenanceIcon.setAnimCenterBitmap(bitmapDrawable.getBitmap());
            maintenanceIcon.startAnim();

            maintenanceText.setTextColor(getResources().getColor(R.color.charge_yellow_color));
        }
    }

}
