package com.ixvafen.baobao.presenter;

/**
 * 租: an estate's rentals (ZuFragment), the same list as RentPresenter's
 */
public class ZuPresenter extends RentPresenter {
}
