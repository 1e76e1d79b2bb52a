/*
 * Converts an amount between two units of one category, shows both sides, and loads a small native
 * ad into a container. onCreate reads the stored settings and builds the number formatter;
 * onViewCreated then needs both for the calculator dialog and for every shown value, so this
 * lifecycle order matters. onViewCreated takes the unit pair from the fragment arguments and the
 * database, or from the saved bundle, and then derives amount_T from amount_F. Input arrives
 * through the click handlers, the unit picker listener and the calculator listener. Each path
 * stores a new unit or amount, recomputes the other side through converter and updates the labels,
 * mostly inside fade animations.
 */
package com.melsania.calculatorwithallunitconvertor.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melsania.calculatorwithallunitconvertor.Interface.ConverterListener;
import com.melsania.calculatorwithallunitconvertor.R;
import com.melsania.calculatorwithallunitconvertor.custom_ui.DialogCalculator;
import com.melsania.calculatorwithallunitconvertor.custom_ui.DialogUnitSelect;
import com.melsania.calculatorwithallunitconvertor.custom_ui.TriangleShapeView;
import com.melsania.calculatorwithallunitconvertor.database.DbAdapter;
import com.melsania.calculatorwithallunitconvertor.helper.DecimalPlacesHelper;
import com.melsania.calculatorwithallunitconvertor.helper.FuelConsumptionConversion;
import com.melsania.calculatorwithallunitconvertor.helper.LocaleType;
import com.melsania.calculatorwithallunitconvertor.helper.LocaleTypeUtil;
import com.melsania.calculatorwithallunitconvertor.helper.NumberFormatHelper;
import com.melsania.calculatorwithallunitconvertor.helper.ResourcesUtils;
import com.melsania.calculatorwithallunitconvertor.helper.ScientificNotationPattern;
import com.melsania.calculatorwithallunitconvertor.helper.TemperatureConversion;
import com.melsania.calculatorwithallunitconvertor.model.DefUnit;
import com.melsania.calculatorwithallunitconvertor.model.Settings;
import com.melsania.calculatorwithallunitconvertor.model.Unit;
import com.melsania.calculatorwithallunitconvertor.model.UnitPickerItem;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class ConverterFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Bundle keys written in onSaveInstanceState and read back in the restore branch of
     * onViewCreated; the F and T pairs must stay distinct or one side would overwrite the other.
     */
    public static final String KEY_AMOUNT_F = "key_amount_F";
    public static final String KEY_AMOUNT_T = "key_amount_T";
    public static final String KEY_UID_F = "key_unit_uid_F";
    public static final String KEY_UID_T = "key_unit_uid_T";
    /**
     * The two amounts, always kept in step: whichever side was set last is the source, and the
     * other is recomputed from it by converter.
     */
    public double amount_F;
    public double amount_T;
    public TextView tvUnit_F;
    public TextView tvUnitName_F;
    public TextView tvAmount_F;
    public TextView tvUnit_T;
    public TextView tvUnitName_T;
    public TextView tvAmount_T;
    /**
     * Database units for each side. Their uids are also kept in uid_F and uid_T, which is what
     * gets saved and used to refetch the units.
     */
    public Unit unit_F;
    public Unit unit_T;
    /**
     * Guards the swap animation: it is set when a swap starts and cleared only when the last
     * fade-in (anim10) ends or is cancelled, so taps on swap in the meantime are ignored.
     */
    public boolean isAnimating = false;
    private DecimalPlacesHelper decimalPlacesHelper;
    private View vDivider;
    private ImageView ivSwap;
    private View vClickUnit_F;
    private View vClickUnit_T;
    private View vClickAmount_F;
    private View vClickAmount_T;
    private View vClickSwap;
    private DialogUnitSelect dialogUnitSelect;
    private DialogCalculator dialogCalculator;
    private String uid_F;
    private String uid_T;
    private View vCircle;
    private Settings settings;
    /**
     * Decimal places from settings. A value above 15 is treated as automatic by
     * isDecimalPlacesAutomatic.
     */
    private int decimalPlaces;
    /**
     * Index into LocaleType.values(), so it must be a valid ordinal of that enum.
     */
    private int decimalFormat;
    private NumberFormatHelper mNumberFormatHelper;
    private int resColor;
    private TriangleShapeView vTriangle_F;
    private TriangleShapeView vTriangle_T;
    /**
     * Connects the calculator dialog to this screen. formatResult routes through format so the
     * dialog shows numbers exactly as the labels do, and result goes back to the side chosen by
     * the flag set before the dialog opened.
     */
    private DialogCalculator.CalculatorListener calculatorListener = new DialogCalculator.CalculatorListener() {
        @Override
        public String formatResult(double result) {
            return format(result);
        }

        @Override
        public void result(double result, boolean isAmount_F) {
            if (isAmount_F) {
                onChangedAmount_F_WithAnimation(result);
            } else {
                onChangedAmount_T_WithAnimation(result);
            }
        }
    };
    private ClipboardManager mClipboard;
    private FrameLayout native_ad_container;
    /**
     * Receives picks from the unit dialog. The item is cast to UnitPickerItem, so the dialog must
     * deliver that type. The flag set in onClickedViewUnit_F/T selects which side gets the new
     * unit.
     */
    private ConverterListener mListener = new ConverterListener() {
        @Override
        public void onSelectUnit(Object item, boolean isAmount_F) {
            UnitPickerItem u = (UnitPickerItem) item;
            Unit unit = u.getUnit();
            if (isAmount_F)
                setUnit_F_WithAnimation(unit.getUid());
            else setUnit_T_WithAnimation(unit.getUid());
        }
    };

    /**
     * Only the uids and the two amounts are saved; the Unit objects are refetched from the
     * database by uid on restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_UID_F, uid_F);
        outState.putString(KEY_UID_T, uid_T);
        outState.putDouble(KEY_AMOUNT_F, amount_F);
        outState.putDouble(KEY_AMOUNT_T, amount_T);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.converter_fragment, container, false);
    }

    @Override
    public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // getCategoryColor also assigns resColor, so this assignment repeats what the call already
        // did.
        resColor = getCategoryColor();
        // Kept for the long-click copy handlers.
        mClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        native_ad_container = (FrameLayout) root.findViewById(R.id.native_ad_container);
        // The ad loads asynchronously. Its callback checks isAdded before touching the container,
        // which may be found here before the result arrives.
        refreshAd();


        tvUnit_F = (TextView) root.findViewById(R.id.tv_unit_F);
        tvUnitName_F = (TextView) root.findViewById(R.id.tv_unit_name_F);
        tvAmount_F = (TextView) root.findViewById(R.id.tv_amount_F);

        tvUnit_T = (TextView) root.findViewById(R.id.tv_unit_T);
        tvUnitName_T = (TextView) root.findViewById(R.id.tv_unit_name_T);
        tvAmount_T = (TextView) root.findViewById(R.id.tv_amount_T);

        ivSwap = (ImageView) root.findViewById(R.id.iv_swap);

        vClickUnit_F = root.findViewById(R.id.view_click_unit_F);
        vClickUnit_T = root.findViewById(R.id.view_click_unit_T);
        vClickAmount_F = root.findViewById(R.id.view_click_amount_F);
        vClickAmount_T = root.findViewById(R.id.view_click_amount_T);
        vClickSwap = root.findViewById(R.id.view_click_swap);
        vCircle = root.findViewById(R.id.view_circle);
        vDivider = root.findViewById(R.id.view_divider);
        vTriangle_T = (TriangleShapeView) root.findViewById(R.id.view_triangle_t);
        vTriangle_F = (TriangleShapeView) root.findViewById(R.id.view_triangle_f);

        // Unit taps go to the overlay click views, while amount taps and long taps go to the
        // amount text views themselves. onClick and onLongClick tell them apart by view id.
        vClickUnit_F.setOnClickListener(this);
        vClickUnit_T.setOnClickListener(this);
        tvAmount_F.setOnClickListener(this);
        tvAmount_T.setOnClickListener(this);
        tvAmount_F.setOnLongClickListener(this);
        tvAmount_T.setOnLongClickListener(this);
        vClickSwap.setOnClickListener(this);


        final String unitType = getUnitType();

        ResourcesUtils.toColorResId(getContext(), DbAdapter.getSingleInstance().fetchCategory_TYPE_2(unitType));

        decimalPlacesHelper = DecimalPlacesHelper.newInstance();


        // Fresh start: the F unit is the target uid from the arguments when one is given,
        // otherwise the category's default main unit. The T unit is always the default second
        // unit. amount_T starts at 0 only until reCalculate fills it in at the end of this method.
        if (savedInstanceState == null) {
            DefUnit defUnit = null;
            try {
                defUnit = DbAdapter.getSingleInstance().fetchDefaultUnitByCategory(unitType);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            final String target = getUidTargetUnit();
            final String main = target != null ? target : defUnit.getMain();
            final String second = defUnit.getSecond();

            unit_F = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), main);
            unit_T = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), second);

            this.uid_F = unit_F.getUid();
            this.uid_T = unit_T.getUid();
            this.amount_F = 1;
            this.amount_T = 0;
        } else {
            this.uid_F = savedInstanceState.getString(KEY_UID_F);
            this.uid_T = savedInstanceState.getString(KEY_UID_T);
            this.amount_F = savedInstanceState.getDouble(KEY_AMOUNT_F);
            this.amount_T = savedInstanceState.getDouble(KEY_AMOUNT_T);
            this.unit_F = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_F);
            this.unit_T = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_T);
        }

        // translate runs before the unit and name texts are read, so the labels show the
        // translated strings.
        this.unit_F.translate(getActivity());
        this.unit_T.translate(getActivity());

        tvUnit_F.setText(unit_F.getUnit());
        tvUnitName_F.setText(unit_F.getName());
        tvUnit_T.setText(unit_T.getUnit());
        tvUnitName_T.setText(unit_T.getName());

        // One unit dialog per fragment, limited to this category's unit type and reporting back
        // through mListener.
        dialogUnitSelect = new DialogUnitSelect(getActivity(), getUnitType(), mListener);

        // Relies on mNumberFormatHelper, which onCreate has already configured from settings.
        final boolean comaAsDecimalSeparator = getIsComaAsDecimalSeparator();

        // The calculator starts from "1", uses the same decimal places as the settings, and
        // accepts negative input.
        dialogCalculator = new DialogCalculator(getActivity(), "1", settings.getDecimalPlaces());
        dialogCalculator.setComaAsDecimalSeparator(comaAsDecimalSeparator);
        dialogCalculator.setCanInputMinus(true);
        dialogCalculator.setListener(calculatorListener);


        // Treats amount_F as the source. On a fresh start with amount_F = 1, this shows 1 in the F
        // unit and its converted value on the T side.
        reCalculate();
    }

    /**
     * The tint is applied to the compat wrapper, so callers must use the returned drawable rather
     * than the one they passed in.
     */
    public Drawable setTint(Drawable icon, int color) {
        final Drawable wrappedIcon = DrawableCompat.wrap(icon);
        DrawableCompat.setTint(wrappedIcon, color);
        return wrappedIcon;
    }

    /**
     * Settings must be read here, before onViewCreated, because the formatter and the calculator
     * set up there depend on them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            settings = DbAdapter.getSingleInstance().fetchSettings();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        decimalPlaces = settings.getDecimalPlaces();
        decimalFormat = settings.getDecimalFormat();

        mNumberFormatHelper = NumberFormatHelper.newInstance();
        mNumberFormatHelper.setDecimalPlaces(decimalPlaces);
        // decimalFormat selects the locale by enum ordinal. For example, 0 is the first LocaleType
        // constant.
        mNumberFormatHelper.setLocale(LocaleType.values()[decimalFormat]);
    }

    /**
     * Always recomputes from the F side. Unit changes therefore keep the F amount and change only
     * the T amount.
     */
    private void reCalculate() {
        onChangedAmount_F(this.amount_F);
    }

    /**
     * Returns the category color from the arguments and stores it in resColor as a side effect.
     */
    private int getCategoryColor() {
        return resColor = getArguments().getInt("key_category_color");
    }

    private String getUnitType() {
        return getArguments().getString("key_unit_type");
    }

    /**
     * A missing or empty target uid becomes null, which tells onViewCreated to fall back to the
     * default main unit.
     */
    private String getUidTargetUnit() {
        String uid = getArguments().getString("key_target_unit_uid");
        if (uid != null && uid.length() > 0) return uid;
        return null;
    }

    /**
     * The flag makes the calculator's result come back to the F side. The dialog gets both the raw
     * double and the text as currently shown.
     */
    private void onClickedViewAmount_F() {
        double amount = this.amount_F;
        String amountFormated = tvAmount_F.getText().toString();
        dialogCalculator.setFlag(true);
        dialogCalculator.show(amount, amountFormated);
    }

    /**
     * Same as the F side, but with the flag false, so the result lands in
     * onChangedAmount_T_WithAnimation.
     */
    private void onClickedViewAmount_T() {
        double amount = this.amount_T;
        String amountFormated = tvAmount_T.getText().toString();
        dialogCalculator.setFlag(false);
        dialogCalculator.show(amount, amountFormated);
    }


    /**
     * Swap sequence: the icon rotates for 400 ms. Then, after a 400 ms set delay, the labels fade
     * out over 200 ms, the units are exchanged while the labels are invisible, and the labels fade
     * back in after a further 100 ms delay. The whole swap takes about 900 ms.
     */
    private void onClickedViewSwap() {
        if (!isAnimating) {
            isAnimating = true;
        } else return;

        // Toggles between 0 and 180 degrees. Any other angle keeps the current rotation, so the
        // animator then has nothing to turn.
        float rotation = ivSwap.getRotation();
        if (ivSwap.getRotation() == 0) {
            rotation = 180f;
        } else if (ivSwap.getRotation() == 180f) {
            rotation = 0f;
        }

        ObjectAnimator oar = ObjectAnimator.ofFloat(ivSwap, View.ROTATION, rotation);
        oar.setStartDelay(0);
        oar.setDuration(400);
        oar.start();

        final AnimatorSet animator = new AnimatorSet();
        // anim1 to anim5 fade the unit labels, unit names and the T amount to transparent. The F
        // amount is never faded because its value stays the same through a swap.
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvUnit_F, View.ALPHA, 0f).setDuration(200);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvUnit_T, View.ALPHA, 0f).setDuration(200);
        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvUnitName_F, View.ALPHA, 0f).setDuration(200);
        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvUnitName_T, View.ALPHA, 0f).setDuration(200);
        final ObjectAnimator anim5 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 0f).setDuration(200);

        // anim6 to anim10 fade the same views back in after a 100 ms delay.
        final ObjectAnimator anim6 = ObjectAnimator.ofFloat(tvUnit_F, View.ALPHA, 1f).setDuration(200);
        anim6.setStartDelay(100);
        final ObjectAnimator anim7 = ObjectAnimator.ofFloat(tvUnit_T, View.ALPHA, 1f).setDuration(200);
        anim7.setStartDelay(100);
        final ObjectAnimator anim8 = ObjectAnimator.ofFloat(tvUnitName_F, View.ALPHA, 1f).setDuration(200);
        anim8.setStartDelay(100);
        final ObjectAnimator anim9 = ObjectAnimator.ofFloat(tvUnitName_T, View.ALPHA, 1f).setDuration(200);
        anim9.setStartDelay(100);
        final ObjectAnimator anim10 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 1f).setDuration(200);
        anim10.setStartDelay(100);

        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // setUnit_F recalculates while both sides briefly hold the same unit, so converter
                // returns the amount unchanged. setUnit_T does not recalculate at all. The final
                // onChangedAmount_F call is what produces the correct T amount for the swapped
                // pair, keeping the F amount the user entered.
                final String uid_F_temp = unit_F.getUid();
                setUnit_F(unit_T.getUid());
                setUnit_T(uid_F_temp);
                onChangedAmount_F(amount_F);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // anim10 is started last with the same timing as the other fade-ins, so the swap lock is
        // released only once the whole sequence is finished.
        anim10.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Each fade-out runs before its paired fade-in. All five fade-outs start together when the
        // set starts, and the pairing across views only matters for timing.
        animator.play(anim1).before(anim6);
        animator.play(anim2).before(anim7);

        animator.play(anim5).before(anim8);
        animator.play(anim3).before(anim9);
        animator.play(anim4).before(anim10);

        // This delay matches the 400 ms rotation, so the fades begin once the icon has finished
        // turning.
        animator.setStartDelay(400);
        animator.start();
    }

    /**
     * The flag tells mListener to apply the picked unit to the F side.
     */
    private void onClickedViewUnit_F() {
        dialogUnitSelect.setFlag(true);
        dialogUnitSelect.show();
    }

    private void onClickedViewUnit_T() {
        dialogUnitSelect.setFlag(false);
        dialogUnitSelect.show();
    }


    /**
     * Decides whether the calculator should accept a comma as the decimal mark. It asks the
     * settings-based formatter for its decimal separator. A NumberFormat that is not a
     * DecimalFormat gives false.
     */
    public boolean getIsComaAsDecimalSeparator() {
        final LocaleTypeUtil utl = LocaleTypeUtil.newInstance();
        utl.toLocaleType(mNumberFormatHelper.getLocale());
        final NumberFormat nf = mNumberFormatHelper.generateNumberFormat();

        if (nf instanceof DecimalFormat) {
            final DecimalFormat df = (DecimalFormat) nf;
            final char decimalSeparator = df.getDecimalFormatSymbols().getDecimalSeparator();
            return String.valueOf(decimalSeparator).equalsIgnoreCase(",");
        }
        return false;
    }

    /**
     * Checks run in order: too many integer digits gives plain Double.toString, such as 1.0E20.
     * Too many decimals with automatic places also gives Double.toString. A value within the
     * decimal limit goes through the settings formatter. Only the remaining case reaches the
     * scientific pattern below.
     */
    private String formatByPatternWithNumberChecking(double value) {
        if (mNumberFormatHelper.isMaxIntegerDigits(value)) {
            return String.valueOf(value);
        }
        if (mNumberFormatHelper.isMaxDecimalPlaces(value)) {
            if (isDecimalPlacesAutomatic()) return String.valueOf(value);
        }

        if (!mNumberFormatHelper.isMaxDecimalPlaces(value)) {
            return mNumberFormatHelper.format(value);
        } else {

            // Values with too many decimals under a fixed decimal setting are shown in scientific
            // notation, using the settings locale: one integer digit and decimalPlaces fraction
            // digits, e.g. 6.2137E-4. A maximum above one integer digit would group the exponent
            // in steps of that maximum instead (621371192237.3339E-15).
            NumberFormat numberFormat = NumberFormat.getNumberInstance(LocaleTypeUtil.newInstance().toLocale(LocaleType.values()[settings.getDecimalFormat()]));
            // This cast assumes getNumberInstance returns a DecimalFormat for the settings locale.
            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;

            ScientificNotationPattern scientificNotationPattern = ScientificNotationPattern.newInstance();
            decimalFormat.applyPattern(scientificNotationPattern.toPattern(decimalPlaces));

            decimalFormat.setMaximumFractionDigits(decimalPlaces);

            return decimalFormat.format(value);
        }
    }

    /**
     * Unlike format, this uses the device's default locale instead of the settings locale. It
     * keeps at most 15 fraction digits and 15 integer digits; for example, decimalPlaces 20 is
     * capped to 15.
     */
    private String formatByAutomatic(double value) {

        if (mNumberFormatHelper.isMaxIntegerDigits(value)) return String.valueOf(value);

        if (mNumberFormatHelper.isMaxDecimalPlaces(value)) {
            if (isDecimalPlacesAutomatic()) return String.valueOf(value);
        }

        final NumberFormat nf = NumberFormat.getInstance(Locale.getDefault());
        nf.setMaximumFractionDigits(decimalPlaces > 15 ? 15 : decimalPlaces);
        nf.setMaximumIntegerDigits(15);
        return nf.format(value);
    }

    /**
     * Settings above 15 decimal places mean automatic. For example, 16 is automatic and 15 is a
     * fixed precision.
     */
    private boolean isDecimalPlacesAutomatic() {
        return decimalPlaces > 15;
    }

    /**
     * Copies the formatted text as shown, including locale separators or scientific notation, not
     * the raw double.
     */
    @SuppressLint("WrongConstant")
    private void onLongClickedAmount_F() {
        ClipData clip = ClipData.newPlainText("Conversion Result", tvAmount_F.getText().toString());
        mClipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.been_copied, Toast.LENGTH_SHORT).show();
    }

    @SuppressLint("WrongConstant")
    private void onLongClickedAmount_T() {
        ClipData clip = ClipData.newPlainText("Conversion Result", tvAmount_T.getText().toString());
        mClipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), R.string.been_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * Updates the F labels immediately with no animation and recomputes T from the current
     * amount_F.
     */
    public void setUnit_F(String uid) {

        this.uid_F = uid;
        unit_F = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_F);
        unit_F.translate(getActivity());
        tvUnit_F.setText(unit_F.getUnit());
        tvUnitName_F.setText(unit_F.getName());
        reCalculate();
    }

    /**
     * The unit is swapped in at once, but the labels change only at the end of the 100 ms fade-out
     * while they are invisible. After the fade-in, the amounts are animated again with amount_F
     * kept as the source.
     */
    public void setUnit_F_WithAnimation(String uid) {

        this.uid_F = uid;
        unit_F = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_F);
        unit_F.translate(getActivity());

        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvUnit_F, View.ALPHA, 0f).setDuration(100);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvUnitName_F, View.ALPHA, 0f).setDuration(100);

        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvUnit_F, View.ALPHA, 1f).setDuration(100);
        anim3.setStartDelay(50);

        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvUnitName_F, View.ALPHA, 1f).setDuration(100);
        anim4.setStartDelay(50);

        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvUnit_F.setText(unit_F.getUnit());
                tvUnitName_F.setText(unit_F.getName());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        anim3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onChangedAmount_F_WithAnimation(amount_F);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1).before(anim3);
        animatorSet.play(anim2).before(anim4);

        animatorSet.start();
    }

    /**
     * Unlike setUnit_F, this does not recalculate, so the caller must refresh the amounts
     * afterwards, as the swap does.
     */
    public void setUnit_T(String uid) {
        this.uid_T = uid;
        unit_T = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_T);
        unit_T.translate(getActivity());
        tvUnit_T.setText(unit_T.getUnit());
        tvUnitName_T.setText(unit_T.getName());
    }

    /**
     * Labels are set immediately and again at the end of the fade-out. Once the fade-in ends,
     * amount_F is still the source, so changing the T unit keeps the F amount and recomputes the T
     * amount.
     */
    public void setUnit_T_WithAnimation(String uid) {
        this.uid_T = uid;
        unit_T = DbAdapter.getSingleInstance().fetchUnitByUidWithType(getUnitType(), this.uid_T);
        unit_T.translate(getActivity());

        tvUnit_T.setText(unit_T.getUnit());
        tvUnitName_T.setText(unit_T.getName());

        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvUnit_T, View.ALPHA, 0f).setDuration(100);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvUnitName_T, View.ALPHA, 0f).setDuration(100);

        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvUnit_T, View.ALPHA, 1f).setDuration(100);
        anim3.setStartDelay(50);

        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvUnitName_T, View.ALPHA, 1f).setDuration(100);
        anim4.setStartDelay(50);

        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tvUnit_T.setText(unit_T.getUnit());
                tvUnitName_T.setText(unit_T.getName());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        anim3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onChangedAmount_F_WithAnimation(amount_F);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(anim1).before(anim3);
        animatorSet.play(anim2).before(anim4);

        animatorSet.start();
    }

    /**
     * F is the source here. If both sides share a uid, converter returns the amount as it is, so
     * both labels show the same number.
     */
    public void onChangedAmount_F(double amount) {
        this.amount_F = amount;

        tvAmount_F.setText(format(this.amount_F));

        this.amount_T = converter(this.amount_F, true);
        tvAmount_T.setText(format(amount_T));
    }

    /**
     * Both amounts are stored before any animation starts, so reads during the animation already
     * see the new values. The texts change only at the end of each fade-out. The order is F out, F
     * in, T out, T in, about 500 ms in total.
     */
    public void onChangedAmount_F_WithAnimation(double amount) {
        this.amount_F = amount;
        this.amount_T = converter(this.amount_F, true);


        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator anim5 = ObjectAnimator.ofFloat(tvAmount_F, View.ALPHA, 0f).setDuration(100);
        final ObjectAnimator anim6 = ObjectAnimator.ofFloat(tvAmount_F, View.ALPHA, 1f).setDuration(100);
        anim6.setStartDelay(50);
        anim5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvAmount_F.setText(ConverterFragment.this.format(ConverterFragment.this.amount_F));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        final ObjectAnimator anim7 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 0f).setDuration(100);
        anim7.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvAmount_T.setText(format(amount_T));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        final ObjectAnimator anim8 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 1f).setDuration(100);
        anim8.setStartDelay(50);

        animatorSet.play(anim5).before(anim6);
        animatorSet.play(anim7).after(anim6);
        animatorSet.play(anim8).after(anim7);

        animatorSet.start();
    }


    /**
     * Mirror of onChangedAmount_F, with T as the source and F derived through converter with
     * isAmountF false.
     */
    private void onChangedAmount_T(double amount) {
        this.amount_T = amount;
        tvAmount_T.setText(format(this.amount_T));

        this.amount_F = converter(this.amount_T, false);
        tvAmount_F.setText(format(amount_F));
    }

    /**
     * Mirrors onChangedAmount_F_WithAnimation, with the T label animating first and the F label
     * after it.
     */
    public void onChangedAmount_T_WithAnimation(double amount) {
        this.amount_T = amount;
        this.amount_F = converter(this.amount_T, false);


        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 0f).setDuration(100);
        final ObjectAnimator anim2 = ObjectAnimator.ofFloat(tvAmount_T, View.ALPHA, 1f).setDuration(100);
        anim2.setStartDelay(50);
        anim1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvAmount_T.setText(ConverterFragment.this.format(ConverterFragment.this.amount_T));
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        final ObjectAnimator anim3 = ObjectAnimator.ofFloat(tvAmount_F, View.ALPHA, 0f).setDuration(100);
        anim3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvAmount_F.setText(format(amount_F));
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        final ObjectAnimator anim4 = ObjectAnimator.ofFloat(tvAmount_F, View.ALPHA, 1f).setDuration(100);
        anim4.setStartDelay(50);

        animatorSet.play(anim1).before(anim2);
        animatorSet.play(anim3).after(anim2);
        animatorSet.play(anim4).after(anim3);

        animatorSet.start();
    }

    /**
     * The single formatting entry point, used both for the labels and by the calculator dialog.
     */
    public String format(double d) {
        return formatByPatternWithNumberChecking(d);
    }

    /**
     * The flag gives the direction: true converts an F amount into T, and false the reverse.
     * Temperature and fuel consumption go to their own helpers instead of the linear ratio below.
     * The switch needs a non-null unit type argument.
     */
    private double converter(double d, boolean isAmountF) {

        // Identical units short-circuit, which avoids rounding from a ratio and handles the moment
        // during a swap when both sides hold the same unit.
        if (unit_F.getUid().equals(unit_T.getUid()))
            return d;

        switch (getUnitType()) {
            case "TEMPERATURE":
                return temperatureConversion(d, isAmountF);
            case "FUEL_CONSUMPTION":
                return fuelConsumptionConversion(d, isAmountF);
            default:
                return generalConversion(d, isAmountF);
        }
    }

    /**
     * The source unit is always passed first. For example, with isAmountF false, the T uid is
     * converted into the F uid.
     */
    private double temperatureConversion(double d, boolean isAmountF) {
        final String unit1 = isAmountF ? unit_F.getUid() : unit_T.getUid();
        final String unit2 = isAmountF ? unit_T.getUid() : unit_F.getUid();
        return TemperatureConversion.newInstance().convert(unit1, unit2, d);
    }

    /**
     * As with temperature, the source unit is passed first, and the direction flag is forwarded as
     * well.
     */
    private double fuelConsumptionConversion(double d, boolean isAmountF) {
        return isAmountF ? FuelConsumptionConversion.newInstance().convert(unit_F, unit_T, d, isAmountF) : FuelConsumptionConversion.newInstance().convert(unit_T, unit_F, d, isAmountF);
    }

    /**
     * Each unit stores a factor as a decimal string, parsed through BigDecimal, so a malformed
     * string throws NumberFormatException. The result is d times factor_F divided by factor_T. For
     * example, factors "1000" and "1" turn 2 into 2000, and the reverse direction turns 2000 back
     * into 2. A zero factor gives Infinity or NaN in double arithmetic rather than an exception.
     */
    private double generalConversion(double d, boolean isAmountF) {
        double result;

        final String c1 = unit_F.getConvertedAmount();
        final String c2 = unit_T.getConvertedAmount();
        final BigDecimal bd1 = new BigDecimal(c1);
        final BigDecimal bd2 = new BigDecimal(c2);
        final double unit1 = bd1.doubleValue();
        final double unit2 = bd2.doubleValue();

        if (isAmountF) {
            result = d * (unit1 / unit2);
        } else {
            result = d * (unit2 / unit1);
        }
        return result;
    }

    /**
     * Dispatches by view id to the handlers wired in onViewCreated. Other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_click_unit_F:
                onClickedViewUnit_F();
                break;
            case R.id.view_click_unit_T:
                onClickedViewUnit_T();
                break;
            case R.id.tv_amount_F:
                onClickedViewAmount_F();
                break;
            case R.id.tv_amount_T:
                onClickedViewAmount_T();
                break;
            case R.id.view_click_swap:
                onClickedViewSwap();
                break;
        }
    }

    /**
     * Returning true consumes the long press, so the amount views do not also receive a click that
     * would open the calculator.
     */
    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.tv_amount_F:
                onLongClickedAmount_F();
                break;
            case R.id.tv_amount_T:
                onLongClickedAmount_T();
                break;
        }
        return true;
    }

    /**
     * Variant of getIsComaAsDecimalSeparator that checks the device default locale instead of the
     * settings locale, comparing the character directly.
     */
    public boolean getIsComaAsDecimalSeparator2() {
        NumberFormat nf = java.text.NumberFormat.getNumberInstance(Locale.getDefault());

        if (nf instanceof DecimalFormat) {
            final DecimalFormat df = (DecimalFormat) nf;
            final char decimalSeparator = df.getDecimalFormatSymbols().getDecimalSeparator();
            return decimalSeparator == ',';
        }
        return false;
    }


    /**
     * Builds a loader for the small native ad unit named in resources, with default video options.
     * A loaded ad is placed into the container by the callback below, and failures are only
     * logged.
     */
    private void refreshAd() {
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getString(R.string.small_native_admob));


        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad is shown only if the screen is still open and a network is available when
                // it arrives. Any previous ad view is removed, so the container holds at most one.
                if (isAdded() && isOnline()) {
                    native_ad_container.setVisibility(View.VISIBLE);
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content_admob_native_small, null);
                    populateUnifiedNativeAdView(unifiedNativeAd, adView);
                    native_ad_container.removeAllViews();
                    native_ad_container.addView(adView);

                }

            }
        });


        VideoOptions videoOptions = new VideoOptions.Builder()
                .build();

        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // On failure, the container is left as it is and nothing is retried.
                Log.d("ad_error", "error" + errorCode);
            }
        }).build();


        AdRequest adRequest = new AdRequest.Builder().build();

        adLoader.loadAd(adRequest);

    }

    /**
     * Binds every asset view before setNativeAd is called. Video ads use the MediaView and hide
     * the image. Otherwise, the first image is shown, which requires a non-video ad to carry at
     * least one image.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();

        // Set a VideoLifecycleCallbacks object for callbacks from VideoController.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

            public void onVideoEnd() {
                super.onVideoEnd();
            }

        });
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);

        final ImageView mainImageView = (ImageView) adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            mainImageView.setImageDrawable(images.get(0).getDrawable());
        }


        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);

        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * With no active network, this reports false; a network that is still connecting counts as
     * online.
     */
    public boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


    private void initAdsSmartBanner(View rootView) {
    }


}
