package com.garvarel.app.model

import java.util.LinkedHashMap

/**
 * Passes the map through unchanged and returns getUserIndex's result.
 */
suspend fun HomeItemRequestCoroutine(viewModel: HomeItemViewModel, map: LinkedHashMap<String, Any>) = viewModel.api.getUserIndex(map)
