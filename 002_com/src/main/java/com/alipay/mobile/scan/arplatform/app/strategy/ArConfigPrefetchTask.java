/*
 * Runnable that, when run, calls the ArConfigManager singleton's event, introduce and pet-entry
 * config getters in that order and discards what they return.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

final class ArConfigPrefetchTask implements Runnable {
        final ArConfigManager configManager;

        ArConfigPrefetchTask(ArConfigManager manager) {
            this.configManager = manager;
        }

        @Override
        public void run() {
            ArConfigManager.getInstance().getArEventConfig();
            ArConfigManager.getInstance().getArIntroduceConfig();
            ArConfigManager.getInstance().getArPetEntryConfig();
        }
    }
