/*
 * Shows the home feed as a two-column grid that does not scroll vertically on its own. A caller
 * can set a loaded callback and then calls requestConfigs. The subclass hook prepareConfig runs
 * first. A lazily created HomeConfigsPresenter then loads the data and calls back into showConfigs
 * on success or onLoadFinished otherwise. showConfigs flattens the response into one ordered list:
 * banners, then the ad block, then operation entries, then reading sections. It hands that list to
 * ConfigsAdapter, whose span lookup places each entry. Subclasses also supply setupViews, which
 * runs once the grid and adapter exist.
 */
package com.allalix.hfs.feed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allalix.hfs.R;
import com.allalix.hfs.ad.AdPresenter;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.feed.adapter.ConfigsAdapter;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.config.entity.ControlConfig;
import com.allalix.yxrequest.home.HomeConfigs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class HomeConfigsFragment extends BaseFragment implements HomeConfigsContract.HomeConfigsView {

    /**
     * Created in onViewCreated, so showConfigs must only run after the view has been created.
     */
    protected ConfigsAdapter adapter;

    private RecyclerView recyclerView;

    private HomeConfigsContract.HomeConfigsPresent presenter;

    /**
     * Invoked after a successful display and also after a failed load, so the caller learns that
     * loading ended either way.
     */
    protected Function0<Unit> loadedCallback;

    protected AdPresenter adPresenter;

    @Override
    public void onLoadFinished() {
        if (loadedCallback != null) {
            loadedCallback.invoke();
        }
    }

    public void setLoadedCallback(Function0<Unit> loadedCallback) {
        this.loadedCallback = loadedCallback;
    }

    public void requestConfigs(ControlConfig controlConfig) {
        prepareConfig(controlConfig);
        // The presenter is built on the first request and reused for every later one.
        if (presenter == null) {
            presenter = new HomeConfigsPresenter(this);
        }
        presenter.loadHomeConfigs(controlConfig);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_configs, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Two spans per row; ConfigsAdapter's span lookup decides whether an entry takes one span
        // or both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ConfigsAdapter();
        recyclerView.setAdapter(adapter);
        // Called last so subclasses find the grid and adapter already wired.
        setupViews(view);
    }

    @Override
    public void showConfigs(HomeConfigs data) {
        // Null data leaves the current list unchanged and does not fire loadedCallback.
        if (data == null) {
            return;
        }
        List<HomeConfigs.BaseConfigs> newData = new ArrayList<>();
        // A banner is added at most once. It must be flagged to show, have a positive width and
        // height, and have at least one item with a non-empty material list.
        for (HomeConfigs.Banner banner : data.getBanner()) {
            if (banner.isShow() && banner.getItems().size() > 0 && banner.getWidth() > 0 && banner.getHeight() > 0) {
                for (HomeConfigs.Banner.Items item : banner.getItems()) {
                    if (item.getMateriaList().size() > 0) {
                        newData.add(banner);
                        break;
                    }
                }
            }
        }
        if (data.getAd() != null && data.getAd().getAdDataList().size() != 0) {
            newData.add(data.getAd());
        }
        for (HomeConfigs.Operation operation : data.getOperation()) {
            // Operations need items and a positive size. When showType is true, the whole
            // operation stays one entry; otherwise its items are added one by one.
            if (operation.getItems().size() != 0 && !(operation.getWidth() <= 0) && !(operation.getHeight() <= 0)) {
                if (operation.showType()) {
                    newData.add(operation);
                } else {
                    operation.setSpanSize(operation.getColumn());
                    // Each item spans column grid cells, and at most column squared items are
                    // kept. Column 2 gives up to 4 full-width items; column 1 gives a single
                    // half-width item.
                    int maxSize = operation.getColumn() * operation.getColumn();
                    List<HomeConfigs.Operation.ItemsX> newItems = new ArrayList<>();
                    for (int i = 0; i < operation.getItems().size() && newItems.size() < maxSize; i++) {
                        HomeConfigs.Operation.ItemsX items = operation.getItems().get(i);
                        items.setWidth(operation.getWidth());
                        items.setHeight(operation.getHeight());
                        // Keeps the index from the source list; OperationItemProvider uses its
                        // parity to choose left or right margins.
                        items.setPosition(i);
                        items.setSpanSize(operation.getColumn());
                        newItems.add(items);
                    }
                    newData.addAll(newItems);
                }
            }
        }
        for (HomeConfigs.Content content : data.getContent()) {
            // Items typed article or theme are split apart; items of any other type are dropped.
            List<HomeConfigs.Content.ItemsXX> articles = new ArrayList<>();
            List<HomeConfigs.Content> theme = new ArrayList<>();
            HomeConfigs.Content newContent = new HomeConfigs.Content(content);
            if (content.isShow() && content.getItems().size() > 0) {
                for (int i = 0; i < content.getItems().size(); i++) {
                    HomeConfigs.Content.ItemsXX itemsXX = content.getItems().get(i);
                    switch (itemsXX.getType()) {
                        case "article":
                            articles.add(itemsXX);
                            break;
                        case "theme":
                            // Theme items are appended to the copy's item list, and the copy is
                            // later added as one theme entry.
                            newContent.getItems().add(itemsXX);
                            break;
                    }
                }
                // A section title is added only when the content yields at least one article or
                // theme item.
                if (ListUtils.isEmpty(articles) && newContent.getItems().size() <= 0) {
                } else {
                    newData.add(new HomeConfigs.ConfigsTitle("推荐阅读"));
                }
                if (!ListUtils.isEmpty(articles)) {
                    // A lone article gets index 3. With several, the first gets 0 and the last
                    // gets 2, and middle ones keep their index. ArticleProvider turns these values
                    // into margins, corners and divider lines.
                    if (articles.size() == 1) {
                        articles.get(0).setIndex(3);
                    } else {
                        articles.get(0).setIndex(0);
                        articles.get(articles.size() - 1).setIndex(2);
                    }
                }
                // Within a section the order is title, then theme entry, then articles.
                if (newContent.getItems().size() > 0) {
                    theme.add(newContent);
                    newData.addAll(theme);
                }
                newData.addAll(articles);
            }
        }
        adapter.setNewData(newData);
        if (loadedCallback != null) {
            loadedCallback.invoke();
        }
    }

    protected abstract void setupViews(View view);

    protected abstract void prepareConfig(ControlConfig controlConfig);
}
