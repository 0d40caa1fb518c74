/*
 * Contract for paged list screens; the view implements it and its presenter calls it.
 */
package com.ixvafen.baobao.view;

import java.util.List;

/**
 * A list screen: addNews receives one page and the total count.
 */
public interface ArrayView<M> extends BaseView {
    /**
     * list is one page, and count is the total across all pages.
     */
    void addNews(List<M> list, int count);

    void hideProgress();
}
