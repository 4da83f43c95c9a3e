/*
 * A screen for composing a new spotted: a text field plus an optional photo taken from the gallery
 * or the camera. A chosen photo is decoded to a bitmap, shown in the image view, compressed to
 * JPEG and kept as Base64 in mImgBase64. Confirming sends the text, the launching intent's
 * "evento_id" extra and the photo to the injected presenter, which calls back through the
 * NovoSpottedView methods. Permission requests go through PermissionsManager, which depends on
 * onRequestPermissionsResult forwarding each result. For a camera capture, the target file's URI
 * lives in imageUri and survives recreation until onActivityResult reads it back.
 */
package com.app.spotted.modules.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.app.spotted.R;
import com.app.spotted.base.BaseActivity;
import com.app.spotted.dagger.components.DaggerNovoSpottedComponent;
import com.app.spotted.dagger.modules.NovoSpottedModule;
import com.app.spotted.mvp.presenter.NovoSpottedPresenter;
import com.app.spotted.mvp.view.NovoSpottedView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements NovoSpottedView so the presenter can show and hide the progress dialog, show messages
 * and close the screen once the spotted is added.
 */
public class NovoSpottedActivity extends BaseActivity implements NovoSpottedView {

    @BindView(R.id.edt_novo_spotted)
    protected TextInputEditText mSpotted;

    @BindView(R.id.add_foto_spotted)
    protected ImageView mPhotoCapturedImageView;

    @Inject
    NovoSpottedPresenter novoSpottedPresenter;

    /**
     * The two request codes must differ, because onActivityResult uses them to tell which picker
     * returned.
     */
    private final int CAMERA_REQUEST = 10;
    private final int GALERIA_REQUEST = 11;

    /**
     * Null means no photo has been loaded yet, and confirmar then sends a null photo.
     */
    private String mImgBase64 = null;
    private String mImageFileLocation = "";
    /**
     * The target the camera app writes into. It is set in abreCamera and read in onActivityResult.
     */
    private Uri imageUri;

    @OnClick(R.id.confirmar_novo_spotted)
    public void confirmar() {
        // The progress dialog opened here is closed by onSpottedAdded.
        onShowDialog("Adicionando spotted...");

        // The photo keeps its plain Base64, so a second try after a refusal sends it the same way.
        String foto = mImgBase64 != null ? "data:image/png;base64," + mImgBase64 : null;

        // getIntExtra yields 0 when the activity was started without an "evento_id" extra.
        novoSpottedPresenter.adicionarSpotted(mSpotted.getText().toString(), getIntent().getIntExtra("evento_id", 0), foto);
    }

    @OnClick(R.id.add_foto_spotted)
    public void selecFotoPerfil() {
        // The item indices passed to the listener follow this order: 0 is Galeria, 1 is Camera and
        // 2 is Cancelar.
        final CharSequence[] options = {"Galeria", "Camera", "Cancelar"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Selecionar foto com");
        builder.setItems(options, (dialog, item) -> {
            if (item == 0) { // Galeria
                // The gallery needs read access to storage, and abreGaleria runs only from
                // onGranted.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        abreGaleria();
                    }

                    @Override
                    public void onDenied(String permission) {
                        onShowSnack("Permissão necssária para atualizar foto");
                    }
                });
            } else if (item == 1) { // Camera
                // The camera path needs both permissions, because the capture is written to a file
                // in the public Pictures directory.
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        abreCamera();
                    }

                    @Override
                    public void onDenied(String permission) {
                        onShowSnack("Permissão necssária para atualizar foto");
                    }
                });
            } else {
                // Any other index, which here is only Cancelar, just closes the dialog.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsManager resolves its pending PermissionsResultAction callbacks from this
        // forwarding, so removing it would leave onGranted and onDenied unanswered.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * Loads the image at the URI, shows it, and stores it as JPEG at quality 30 in Base64. On
     * IOException the user is told, the earlier image is kept and onHideDialog is skipped.
     */
    private void toBase64(Uri uri) {
        Bitmap bm;
        try {
            // The full image is read through the content resolver, so both content and file URIs
            // work here.
            bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
            onHideDialog();
            mPhotoCapturedImageView.setImageBitmap(bm);
            // Base64.DEFAULT wraps its output with line breaks, so the stored string contains
            // newlines.
            mImgBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            Log.d("FOTO_BASE64", mImgBase64);
        } catch (IOException e) {
            e.printStackTrace();
            onShowToast("Não foi possível carregar a foto");
        }
    }

    private void toBase64Camera(Bitmap bm) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        onHideDialog();
        mPhotoCapturedImageView.setImageBitmap(bm);
        mImgBase64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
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
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowSnack(String mensagem) {

    }

    @Override
    public void onSpottedAdded() {
        // This hides the dialog opened in confirmar, and finish then closes the screen.
        onHideDialog();
        finish();
    }

    @Override
    protected void resolveDaggerDependencies() {
        // Builds the component from the application component and a NovoSpottedModule wrapping
        // this activity as the view, then fills the @Inject fields, including
        // novoSpottedPresenter.
        DaggerNovoSpottedComponent.builder()
                .applicationComponent(getApplicationComponent())
                .novoSpottedModule(new NovoSpottedModule(this))
                .build().inject(this);
    }

    private void abreCamera() {
        // With EXTRA_OUTPUT set below, the capture app writes the full image into that file
        // instead of returning it in the result intent.
        Intent callCameraApplicationIntent = new Intent();
        callCameraApplicationIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        File photoFile = null;
        try {
            // If the file can't be created, the IOException is only logged and photoFile stays
            // null.
            photoFile = createImageFile();
            Log.d("FOTO", photoFile.getAbsolutePath());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // Sem arquivo de destino não há onde a câmera salvar a foto
        if (photoFile == null) {
            return;
        }

        // From API 24 on, a file URI handed to another app is refused, so a content URI is built
        // through FileProvider. Its authority must equal the package name plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authorities = getApplicationContext().getPackageName() + ".fileprovider";
            imageUri = FileProvider.getUriForFile(this, authorities, photoFile);

            // Every activity that can handle the capture intent gets read and write access to the
            // content URI, so whichever camera app the user picks can write the file.
            List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(callCameraApplicationIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Below API 24 a plain file URI is passed on directly.
            imageUri = Uri.fromFile(photoFile);
        }

        callCameraApplicationIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result comes back to onActivityResult under CAMERA_REQUEST.
        startActivityForResult(callCameraApplicationIntent, CAMERA_REQUEST);
    }

    /**
     * Creates an empty, uniquely named JPEG in the public Pictures directory and records its path
     * in mImageFileLocation.
     */
    File createImageFile() throws IOException {

        // Timestamp
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix has the form IMAGE_yyyyMMdd_HHmmss_, and createTempFile appends a random part
        // so that two captures in the same second don't collide.
        String imageFileName = "IMAGE_" + timeStamp + "_";
        File storageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // This throws IOException when the file can't be created, and abreCamera then returns
        // without starting the camera.
        File image = File.createTempFile(imageFileName, ".jpg", storageDirectory);
        mImageFileLocation = image.getAbsolutePath();
        return image;
    }

    /**
     * The camera writes to imageUri, so it is kept when the activity is recreated meanwhile.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getParcelable gives null if nothing was saved under "imageUri".
        imageUri = savedInstanceState.getParcelable("imageUri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which keeps any photo already loaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == GALERIA_REQUEST) {
                // For the gallery, the picked image's URI arrives in the result intent.
                Uri uri = data.getData();
                toBase64(uri);
            } else if (requestCode == CAMERA_REQUEST) {
                // For the camera, the image is read from imageUri, because with EXTRA_OUTPUT the
                // photo goes to that file and not into the result.
                toBase64(imageUri);
            }
        }
    }

    private void abreGaleria() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // If no app can handle the intent, nothing starts and the user gets no message.
        if (intent.resolveActivity(getPackageManager()) != null)
            startActivityForResult(Intent.createChooser(intent, "Selecione a foto"), GALERIA_REQUEST);
    }
}
