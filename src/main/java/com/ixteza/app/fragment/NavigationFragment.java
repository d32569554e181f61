/*
 * Shows an overlay list of the stories held by a target MainFragment, letting the user jump to one
 * or open info items. start adds it over the activity content on the back stack with the
 * MainFragment as target; updateList pulls getCurrentStories from that target on creation and on
 * each broadcast, and removes the fragment if the target can't supply them. Menu items from
 * InfoDialogExtenderProvider fill the info dialog, whose choices call handleClick with this
 * fragment, which can open a TextFragment through showTextFragment.
 */
package com.ixteza.app.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ixteza.app.R;
import com.ixteza.app.adapter.NavigationAdapter;
import com.ixteza.app.adapter.StoryAdapter;
import com.ixteza.app.model.Story;
import com.ixteza.app.util.CollectionsUtils;
import com.ixteza.app.util.MyLog;

import java.util.List;

/**
 * Overlay listing the target MainFragment's current stories. It refreshes on the
 * StoryAdapter.ACTION_NEW_MODEL_SET broadcast while started.
 */
public class NavigationFragment extends AbstractMZFragment {

    private NavigationAdapter adapter;
    private Dialog infoDialog;

    @InjectView(R.id.navigationList)
    ListView navigationList;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override

        public void onReceive(Context context, Intent intent) {
            updateList();
        }
    };

    private List<AbstractMenuItem> menuItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded once per creation; getDialogTitles and the dialog's click handler both index this
        // list, so dialog positions match items.
        menuItems = InfoDialogExtenderProvider.getExtender().getItems(getResources());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateList();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(StoryAdapter.ACTION_NEW_MODEL_SET));
    }

    @Override
    public void onStop() {
        // The dialog is dismissed here so it does not stay up once the fragment stops.
        if (infoDialog != null) {
            infoDialog.dismiss();
            infoDialog = null;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        super.onStop();
    }

    private void updateList() {
        List<Story> currentStories;
        try {
            currentStories = getMainFragment().getCurrentStories();
        } catch (Exception e) {
            MyLog.logStackTrace(e);
            setTargetFragment(null, 0);
            getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }
        // The adapter is created on the first call and updated in place after that.
        if (adapter == null) {
            adapter = new NavigationAdapter(getActivity(), currentStories);
            navigationList.setAdapter(adapter);
        } else {
            adapter.updateWith(currentStories);
        }
    }

    private MainFragment getMainFragment() {
        return (MainFragment) getTargetFragment();
    }

    @Override
    int getLayoutResId() {
        return R.layout.fragment_navigation;
    }

    @OnItemClick(R.id.navigationList)
    void onStorySelected(int position) {
        // Jumps first, then pops the back stack, which removes this overlay because start added it
        // with addToBackStack.
        getMainFragment().setCurrentPage(position);
        onCloseMenuClick();
    }

    @OnClick(R.id.closeMenu)
    void onCloseMenuClick() {
        getFragmentManager().popBackStack();
    }

    /**
     * Titles come out in menu order, so a dialog index maps straight to menuItems.
     */
    private String[] getDialogTitles() {
        return CollectionsUtils.convert(menuItems, new CollectionsUtils.Converter<AbstractMenuItem, String>() {
            @Override
            public String convert(AbstractMenuItem item) {
                return item.getName();
            }
        }).toArray(new String[menuItems.size()]);
    }

    @OnClick(R.id.info)
    void onInfoClick() {
        infoDialog = new AlertDialog.Builder(getActivity())
                .setItems(getDialogTitles(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        menuItems.get(i).handleClick(NavigationFragment.this);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        infoDialog.show();
    }

    /**
     * title and text are resource ids; the fragment goes on the back stack, so back returns to
     * this list.
     */
    void showTextFragment(int title, int text) {
        getFragmentManager().beginTransaction()
                .add(android.R.id.content, TextFragment.makeInstance(title, text))
                .addToBackStack(null)
                .commit();
    }


    /**
     * The MainFragment becomes the target that updateList and onStorySelected call back into.
     */
    public static void start(MainFragment mainFragment) {
        Fragment navigationFragment = new NavigationFragment();
        navigationFragment.setTargetFragment(mainFragment, 0);
        mainFragment.getFragmentManager().beginTransaction()
                .add(android.R.id.content, navigationFragment)
                .addToBackStack(null)
                .commit();
    }
}
