package com.garvarel.app.model

suspend fun MyPlaceViewModel.requestVenueList(
        params: LinkedHashMap<String, Any>
    ) = kotlinx.coroutines.coroutineScope {
        // Returns the venue list response; failures propagate to the caller.
        api.getVenueList(params = params)
    }
