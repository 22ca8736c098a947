package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getTabTitles' result.
 */
suspend fun HomeFeedRequestCoroutine(viewModel: HomeViewModel,map:LinkedHashMap<String, Any>) = viewModel.api.getTabTitles(map)
