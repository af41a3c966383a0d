/*
 * Shows an offer's terms and conditions in a bottom sheet and records the user's acceptance with
 * the service. The host passes the offer as the "offer" argument, which onCreate reads before
 * onCreateView fills the terms text from it. The action row calls acceptTnc, whose Retrofit
 * callback dismisses the sheet and calls FlyyNavigation.refresh() whether the request succeeds or
 * fails. The close icon dismisses only the sheet when the terms were already accepted, and
 * otherwise finishes the host activity.
 */
package velnenix.com.flyy.views;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.R;
import velnenix.com.flyy.FlyyNavigation;
import velnenix.com.flyy.helpers.FlyyApiClient;
import velnenix.com.flyy.helpers.FlyyHelper;
import velnenix.com.flyy.model.FlyyAcceptTNCResponse;
import velnenix.com.flyy.model.FlyyOffers;

import notify.ClickCallback;
import notify.GiftApi;

public class FlyyBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set once in onCreate, then read by the close handler, the terms text in onCreateView and
     * acceptTnc.
     */
    public FlyyOffers offers;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is built, for the sheet to take on
        // BottomSheetDialogStyle.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.BottomSheetDialogStyle);

        // Needs a non-null arguments bundle. A missing key leaves offers null, which the close
        // handler and the terms text check for but acceptTnc does not.
        offers= getArguments().getParcelable("offer");


    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);


        // LayerDrawable.setLayerInsetTop, used in setupWindowBackground, only exists from API 23.
        // Older devices keep the default window background.
        if (Build.VERSION.SDK_INT >= 23) {setupWindowBackground(dialog);}

        return dialog;
    }


    // Transparent top layer; the white layer is inset by the screen height so it only shows below the sheet.
    public final void setupWindowBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The full display height is read here so the inset pushes the white layer past
            // everything the window can show above the sheet.
            window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Drawable topColor = new GradientDrawable();

            GradientDrawable bottomColor = new GradientDrawable();
            bottomColor.setShape(GradientDrawable.RECTANGLE);
            bottomColor.setColor(Color.WHITE);
            Drawable[] drawables = {topColor, bottomColor};

            LayerDrawable layerDrawable = new LayerDrawable(drawables);
            layerDrawable.setLayerInsetTop(1, metrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet__dialog_flyy_tnc, container, false);

        LinearLayout llAction = view.findViewById(R.id.ll_challenge_action_flyy);
        TextView tvTnc = view.findViewById(R.id.tv_challenge_tnc);
        TextView tvTCtitle = view.findViewById(R.id.tv_tc_title);
        tvTCtitle.setTypeface(FlyyHelper.regularFont);
        TextView tvAction = view.findViewById(R.id.tv_challenge_action);
        tvAction.setTypeface(FlyyHelper.regularFont);

        tvTnc.setTypeface(FlyyHelper.regularFont);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ClickCallback(1000) {
            @Override
            public void onSingleClick(View v) {
                // A null offer or unaccepted terms closes the whole host activity, not just the
                // sheet.
                if (offers!=null&&offers.isTncAccepted()){
                    dismiss();
                }else {
                    getActivity().finish();
                }

            }
        });

        llAction.setOnClickListener(new ClickCallback(1000) {
            @Override
            public void onSingleClick(View v) {
                acceptTnc();
            }
        });


        // The terms text is replaced only while the host is still active and the offer has
        // non-empty terms. Otherwise the layout's own text stays.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (offers != null) {
                if (offers.getTcn() != null && !offers.getTcn().isEmpty()) {
                    tvTnc.setText(offers.getTcn());
                }
            }
        }

        return view;
    }

    public final void acceptTnc() {

         GiftApi giftApi= FlyyApiClient.getClient(getActivity()).create(GiftApi.class);
        // offers.getId() dereferences offers, so the sheet must have been created with an offer.
        Call<FlyyAcceptTNCResponse>call= giftApi.acceptTnc(offers.getId());
        call.enqueue(new Callback<FlyyAcceptTNCResponse>() {
            @Override
            public void onResponse(Call<FlyyAcceptTNCResponse> call, Response<FlyyAcceptTNCResponse> response) {

                // A sheet the user has left by now is no longer touched.
                if (!isAdded()) return;
                if(response.isSuccessful()){
                    // dismissAllowingStateLoss does not throw when the response arrives after the
                    // host has saved its state, which plain dismiss would.
                    dismissAllowingStateLoss();
                    FlyyNavigation.refresh();

                    // response.body() is read without a null check, so a successful status is
                    // expected to carry a body with a message.
                    FlyyHelper.showToast(getActivity(),response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Call<FlyyAcceptTNCResponse> call, Throwable t) {
                if (!isAdded()) return;
                // A failed request still closes the sheet and refreshes, the same as a success but
                // with no toast.
                dismissAllowingStateLoss();
                FlyyNavigation.refresh();
            }
        });

    }
}
