/*
 * An empty scene: it builds no layers and ignores back presses, and SceneGameOver shows it during
 * transitions, setting its alpha and registering timers and fades on it.
 */
package com.quararel.magicshop;

import CustomClasses.CustomScene;

import org.andengine.entity.sprite.Sprite;

public class SceneLoading extends CustomScene {
    ApplicationController appController = ApplicationController.getInstance();
    public Sprite loadingBackground;

    @Override
    public void onBackPressed() {

    }

    @Override
    public void initializeLayers() {
    }

    @Override
    public void initializeLayersComponents() {
    }

    @Override
    public void populateLayers() {

    }

    @Override
    public void attachLayers() {
    }
}
