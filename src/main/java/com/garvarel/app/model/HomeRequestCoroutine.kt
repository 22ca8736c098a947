package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getHomeBanners' result.
 */
suspend fun HomeRequestCoroutine(viewModel: HomeViewModel,map:LinkedHashMap<String, Any>) = viewModel.api.getHomeBanners(map)
