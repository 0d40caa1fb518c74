/*
 * Adds bindtel to the StateView callbacks.
 */
package com.ixvafen.baobao.view;

/**
 * StateView with a third step: the phone number was bound.
 */
public interface StateViewTwo extends StateView {
    void bindtel();
}
