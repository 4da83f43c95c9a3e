package com.app.spotted.modules.activities;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.app.spotted.R;
import com.app.spotted.base.BaseActivity;
import com.app.spotted.modules.fragments.EventosFragment;
import com.app.spotted.modules.fragments.PoliticaPrivacidadeFragment;

import javax.inject.Inject;

/**
 * Hosts the app's fragments in main_fragment_container, starting with the events, and keeps
 * mLocation current once location permission is granted.
 */
public class MainActivity extends BaseActivity implements LocationListener {

    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Null until the first fix arrives. SpottedsFragment reads it before a new spotted.
     */
    public Location mLocation;

    private LocationManager mLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_fragment_container, new EventosFragment())
                    .commit();
        }

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        buscaLocalizacao();
                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    private void buscaLocalizacao() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null) {
                mLocation = last;
            }
            mLocationManager.requestLocationUpdates(provider, 0, 0, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        mLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.politica_privacidade) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(R.id.main_fragment_container, new PoliticaPrivacidadeFragment(), "politicaFragment")
                    .addToBackStack("politicaFragment")
                    .commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void resolveDaggerDependencies() {
        getApplicationComponent().inject(this);
    }
}
