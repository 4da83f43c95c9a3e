/*
 * Lets the user write a new spotted for the event whose id arrives as the evento_id argument, with
 * an optional photo. Tapping the photo opens a gallery or camera choice. Once the matching
 * permission is granted, the picker or camera is started from the host activity. onActivityResult
 * turns the returned image into JPEG bytes, shows it in mFotoSpotted and keeps their Base64 text
 * in mImgBase64. confirmar hands the text, event id and photo to the injected presenter, and the
 * NovoSpottedView callbacks below manage the progress dialog; onSpottedAdded leaves the screen.
 */
package com.app.spotted.modules.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.dagger.components.DaggerNovoSpottedComponent;
import com.app.spotted.dagger.modules.NovoSpottedModule;
import com.app.spotted.mvp.presenter.NovoSpottedPresenter;
import com.app.spotted.mvp.view.NovoSpottedView;
import com.facebook.FacebookSdk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.inject.Inject;

public class NovoSpottedFragment extends BaseFragment implements NovoSpottedView {

    //region Injects
    @Inject
    NovoSpottedPresenter novoSpottedPresenter;
    //endregion

    //region Fields
    @BindView(R.id.edt_novo_spotted)
    protected TextInputEditText mSpotted;

    @BindView(R.id.add_foto_spotted)
    protected ImageView mFotoSpotted;

    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result, so
     * the two values must stay distinct.
     */
    private final int CAMERA_REQUEST = 1000;
    private final int GALERIA_REQUEST = 1001;
    //endregion

    //region LifeCycle
    private String mImgBase64 = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps this fragment instance across configuration changes, so a photo already held in
        // mImgBase64 is not lost when the screen rotates.
        setRetainInstance(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Criando Spotted");
    }


    @OnClick(R.id.confirmar_novo_spotted)
    public void confirmar(){
        // The progress dialog stays up until onHideDialog or onSpottedAdded is called.
        onShowDialog("Adicionando spotted...");

        // Stays null when no photo was picked, and the presenter then receives null for the image.
        // The photo keeps its plain Base64, so a second try after a failure sends it the same way.
        String foto = mImgBase64 != null ? "data:image/png;base64,"+mImgBase64 : null;

        // getInt returns 0 when evento_id is absent from the arguments, while a fragment with no
        // arguments bundle at all throws NullPointerException here.
        novoSpottedPresenter.adicionarSpotted(
                mSpotted.getText().toString(),
                getArguments().getInt("evento_id"),
                foto);
    }

    @OnClick(R.id.add_foto_spotted)
    public void selecFotoPerfil() {
        // The array index of each option is the which value tested below: 0 for gallery, 1 for
        // camera and 2 for cancel.
        final CharSequence[] options = {"Galeria", "Camera", "Cancelar"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Selecionar foto com");
        builder.setItems(options, (dialog, which) -> {
            if (which == 0) { //GALERIA

                // Asks for storage read access only when it is not already granted; abreGaleria
                // runs from onGranted, so the picker never opens without that permission.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        getActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                abreGaleria();
                            }

                            @Override
                            public void onDenied(String permission) {
                                onShowSnack("Permissão necssária para atualizar foto");
                            }
                        });

            } else if (which == 1) { //CAMERA

                // Same flow as the gallery branch, with the camera permission gating abreCamera.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        getActivity(),
                        new String[]{Manifest.permission.CAMERA},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                abreCamera();
                            }

                            @Override
                            public void onDenied(String permission) {
                                onShowSnack("Permissão necssária para atualizar foto");
                            }
                        });

            } else { //CANCELAR
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //endregion

    //region Camera
    private void toBase64(Uri selectedImageUri) {
        try {
            // Decodes the full-size image behind the URI through the application content resolver;
            // an unreadable URI lands in the IOException branch below.
            Bitmap bm = MediaStore.Images.Media.getBitmap(FacebookSdk.getApplicationContext().getContentResolver(), selectedImageUri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Gallery images use quality 60 of 100, lower than the 80 used for camera shots; the
            // view shows the uncompressed bitmap, and only the Base64 text carries the compressed
            // bytes.
            bm.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            // Hides the processing dialog opened in onActivityResult, on both the success path and
            // the failure path.
            onHideDialog();
            mFotoSpotted.setImageBitmap(bm);

            byte[] byteArray = byteArrayOutputStream.toByteArray();
            // Base64.DEFAULT breaks the text into lines of 76 characters, and this value replaces
            // any photo picked earlier.
            mImgBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            Log.d("FOTO_BASE64", mImgBase64);
        } catch (IOException e) {
            e.printStackTrace();
            onHideDialog();
            onShowToast("Não foi possível carregar a foto");
        }
    }

    /**
     * Same encoding as toBase64 but for a bitmap already in memory, so there is no I/O failure
     * path.
     */
    private void toBase64Camera(Bitmap imageBitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        onHideDialog();
        mFotoSpotted.setImageBitmap(imageBitmap);

        byte[] byteArray = byteArrayOutputStream.toByteArray();
        mImgBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
        Log.d("FOTO_BASE64", mImgBase64);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_novo_spotted;
    }

    @Override
    public void onHideDialog() {
        hideDialog();
    }

    @Override
    public void onShowDialog(String mensagem) {
        showDialog(mensagem);
    }

    @Override
    public void onShowToast(String mensagem) {
        Toast.makeText(getActivity(),mensagem,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowSnack(String mensagem) {

    }

    @Override
    public void onSpottedAdded() {
        onHideDialog();
        getActivity().onBackPressed();
    }

    @Override
    protected void resolveDaggerDependencies() {
        // Builds the component with this fragment passed to NovoSpottedModule and fills
        // novoSpottedPresenter, which confirmar depends on.
        DaggerNovoSpottedComponent.builder()
                .applicationComponent(getApplicationComponent())
                .novoSpottedModule(new NovoSpottedModule(this))
                .build()
                .inject(this);
    }

    private void abreCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, nothing happens and the user sees no message.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Started on the activity rather than the fragment, so the result goes to the
            // activity's onActivityResult and reaches this fragment only if the activity passes it
            // along.
            getActivity().startActivityForResult(takePictureIntent, CAMERA_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and captures are ignored and leave any earlier photo in place.
        if (resultCode == Activity.RESULT_OK) {
            onShowDialog("Processando imagem...");

            if (requestCode == GALERIA_REQUEST) {
                toBase64(data.getData());
            } else if (requestCode == CAMERA_REQUEST) {
                Bundle extras = data.getExtras();
                // With no output URI on the capture intent, the camera app returns only a small
                // bitmap under the data extra, so camera photos have lower resolution than gallery
                // ones.
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                toBase64Camera(imageBitmap);
            }
        }
    }

    private void abreGaleria() {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
        if (photoPickerIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(Intent.createChooser(photoPickerIntent, "Selecione a foto"), GALERIA_REQUEST);
        }
    }
}
//endregion
