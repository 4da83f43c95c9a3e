/*
 * Shows an event's spotteds as three tabs and guards the toolbar action that creates a new one.
 * The event is read from the evento argument in onViewCreated, and these same arguments go to each
 * tab page. The add action checks, in order, that the host MainActivity has a location, that this
 * location lies within the event radius, and that the current hour falls in the event window
 * widened by three hours. Only then does it open NovoSpottedActivity with the event id. Activity
 * results that reach this fragment are passed on to every child fragment.
 */
package com.app.spotted.modules.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.app.spotted.R;
import com.app.spotted.base.BaseFragment;
import com.app.spotted.modules.activities.MainActivity;
import com.app.spotted.modules.activities.NovoSpottedActivity;
import com.app.spotted.mvp.model.Eventos.EventosResponseData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SpottedsFragment extends BaseFragment {

    @BindView(R.id.tabs_spotted)
    protected TabLayout mTabLayout;

    @BindView(R.id.vp_spotteds)
    protected ViewPager mViewPager;

    @BindView(R.id.layout_spotteds)
    protected LinearLayout mLayout;

    private ViewPagerAdapter adapter;
    /**
     * Set in onViewCreated and read by onOptionsItemSelected, checaTempo and checaProximidade;
     * getParcelable yields null when the evento argument is missing, and those methods then throw
     * NullPointerException.
     */
    private EventosResponseData mEvento;

    //region ViewPager
    private void setUpViewPager(ViewPager mViewPager) {

        // Uses the child fragment manager, because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        TodosSpottedsFragment todosSpottedsFragment = new TodosSpottedsFragment();
        SpottedsTelaoFragment spottedsTelaoFragment = new SpottedsTelaoFragment();
        EnviadosFragment enviadosFragment = new EnviadosFragment();

        todosSpottedsFragment.setArguments(getArguments());
        spottedsTelaoFragment.setArguments(getArguments());
        enviadosFragment.setArguments(getArguments());

        // Insertion order sets the tab order: Enviados at 0, Geral at 1, Telão at 2.
        // setCurrentItem(1) in onViewCreated relies on Geral being second.
        adapter.addFragment(enviadosFragment, "Enviados");
        adapter.addFragment(todosSpottedsFragment, "Geral");
        adapter.addFragment(spottedsTelaoFragment, "Telão");

        mViewPager.setAdapter(adapter);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment grows together, so one
     * position indexes both.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Drops items contributed earlier, so the menu starts empty before plus_menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.plus_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.add_spotted){
            // A host other than MainActivity throws ClassCastException here. With no location yet,
            // only a toast appears and nothing opens.
            if(((MainActivity)getActivity()).mLocation == null){
                Toast.makeText(getContext(), "Buscando localização", Toast.LENGTH_SHORT).show();
            }else if(checaProximidade(((MainActivity)getActivity()).mLocation) <= mEvento.getRaio()){
                if(checaTempo()) {
                    Intent it = new Intent(getActivity(), NovoSpottedActivity.class);
                    // Stored under evento_id, the same key NovoSpottedFragment reads from its
                    // arguments.
                    it.putExtra("evento_id", mEvento.getId());
                    getActivity().startActivity(it);
                }else{
                    // The hours shown are the ones checaTempo allows: start minus 3 and end plus
                    // 3, on the clock. For a start hour of 21 and an end hour of 23, this shows 18
                    // and 2.
                    new AlertDialog.Builder(getActivity())
                            .setMessage("Período para envio de spotteds" +
                                    " \n\nInício : às " + (Integer.parseInt(mEvento.getHora_ini().substring(11,13)) + 21) % 24 + " horas" +
                                    " \n Término : às " + (Integer.parseInt(mEvento.getHora_fim().substring(11,13)) + 3) % 24 + " horas \n")
                            .setTitle("Aviso") // Setting a title for the dialog
                            .setIcon(R.mipmap.ic_launcher) // Setting an icon for the dialog
                            .setPositiveButton("Entendi", null) // Setting the positive button of the dialog
                            .show(); // Finally, showing the dialog to the user.
                }

            }else {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Você precisa estar dentro do evento para criar um novo Spotted.")
                        .setTitle("Aviso") // Setting a title for the dialog
                        .setIcon(R.mipmap.ic_launcher) // Setting an icon for the dialog
                        .setPositiveButton("Entendi", null) // Setting the positive button of the dialog
                        .show(); // Finally, showing the dialog to the user.
            }
        }
        // Returns the superclass result even when the add item was handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Compares whole hours only, with a 3-hour margin on both ends. With a start of 20 and an end
     * of 23, the hours 17 through 23 and 0 through 2 pass. Equal start and end hours always return
     * false.
     */
    private boolean checaTempo(){
        Calendar calendar = Calendar.getInstance();
        // Current hour, 0 to 23, from the device clock in the default time zone.
        int hora = calendar.get(Calendar.HOUR_OF_DAY);

        // Reads the characters at indexes 11 and 12 as the hour; a shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        int horaInicio = Integer.parseInt(mEvento.getHora_ini().substring(11,13));
        int horaTermino = Integer.parseInt(mEvento.getHora_fim().substring(11,13));

        // Window inside one day. With start 10 and end 12, hour 14 passes because 17 >= 10 and 11
        // <= 12. Hour 16 is refused because 13 <= 12 fails and neither wraparound term holds.
        if(horaTermino > horaInicio) {
            // A margin may cross midnight: hour 22 passes for a start of 0, hour 1 for an end of 23.
            if ((hora + 3) >= horaInicio && (hora - 3) <= horaTermino || (hora + 3) - 24 >= horaInicio || (hora - 3) + 24 <= horaTermino) {
               return true;
            }else{
               return false;
            }
        }else if(horaTermino < horaInicio){
            // Window that runs past midnight. With start 22 and end 4, hour 6 passes because 3 <=
            // 4. Hour 12 is refused because neither 15 >= 22 nor 9 <= 4 holds.
            if((hora + 3) >= horaInicio || (hora - 3) <= horaTermino){
                return  true;
            }else{
                return false;
            }
        }
        return false;

    }

    private float checaProximidade(Location locationOrigem){
        // A bare Location used only to carry the event's coordinates into distanceTo.
        Location evento = new Location("");
        evento.setLatitude(mEvento.getLatitude());
        evento.setLongitude(mEvento.getLongitude());

        return locationOrigem.distanceTo(evento);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Spotteds");
        mEvento = getArguments().getParcelable("evento");

        setUpViewPager(mViewPager);
        // Called after setAdapter, so the tabs take their labels from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still created ahead
        // of time.
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setCurrentItem(1);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_spotteds;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check guards against getFragments returning null. Every child receives the same
        // request code and data, so each must ignore codes it did not start.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
    //endregion
}
