/*
 * Shows the current user's messages in a RecyclerView with pull-to-refresh, fetching them through
 * a MessagePresenter and reacting to its MessagesView callbacks. onCreateView inflates the layout,
 * sets the toolbar and creates the backing list before initViews wires the adapter and presenter
 * and issues the first fetch. The adapter holds the same msgList instance, so the list is changed
 * in place and the adapter notified instead of the list being replaced. An empty result or a
 * failure hides the list and shows the empty-state text.
 */
package com.lanletia.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanletia.AppController;
import com.lanletia.MainActivity;
import com.lanletia.R;
import com.lanletia.interfaces.MessagesView;
import com.lanletia.models.User;
import com.lanletia.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessagesFragment extends Fragment implements MessagesView {

    private RecyclerView rvMessages;
    private TextView tvNoMessages;
    private View v;
    private List<Messages> msgList;
    private MessagesAdapter adapter;
    private User user;
    private MessagePresenter presenter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_messages, container, false);

        MainActivity.getInstance().setToolbar(false, true, getResources().getString(R.string.screen_messages));
        // Must exist before initViews, because the adapter is constructed around this exact list
        // instance.
        msgList = new ArrayList<>();
        initViews();

        return v;
    }

    private void initViews() {
        user = AppController.getInstance().getDBAccess().getUser();
        rvMessages = v.findViewById(R.id.rv_messages);
        tvNoMessages = v.findViewById(R.id.tv_no_messages);
        swipeRefreshLayout = v.findViewById(R.id.swipe_refresh);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the fetch matters because initMsgList appends; without it a
                // refresh would duplicate every message.
                msgList.clear();
                adapter.notifyDataSetChanged();
                presenter.getMessage();
            }
        });

        rvMessages.setLayoutManager(new LinearLayoutManager(v.getContext()));
        adapter = new MessagesAdapter(msgList);
        rvMessages.setAdapter(adapter);

        // The refresh listener above only reads presenter when a refresh fires, so assigning it
        // after the listener is registered is fine.
        presenter = new MessagePresenter(user.getUserID(), MessagesFragment.this);
        presenter.getMessage();
    }

    private void initMsgList(List<Messages> msgList) {
        // Filters the received list in place; i-- re-checks the index after a removal, so for
        // bodies [a, null, null, b] both nulls go and [a, b] remains.
        for(int i = 0; i < msgList.size(); i++){
            if(msgList.get(i).getBody() ==  null) {
                msgList.remove(i);
                i--;
            }

        }
        // Results are appended, so the list shows only this response after a refresh has cleared
        // it; an empty filtered result leaves msgList untouched.
        if (msgList.size() > 0) {
            this.msgList.addAll(msgList);
            rvMessages.setVisibility(View.VISIBLE);
            tvNoMessages.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        } else {
            rvMessages.setVisibility(View.GONE);
            tvNoMessages.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetMessages(List<Messages> response) {
        // Both the success and the failure callbacks stop the refresh spinner, so a pull always
        // ends.
        swipeRefreshLayout.setRefreshing(false);
        initMsgList(response);
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onFailedResponse(String message) {
        swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(v.getContext(), message, Toast.LENGTH_LONG).show();
        rvMessages.setVisibility(View.GONE);
        tvNoMessages.setVisibility(View.VISIBLE);
    }
}
