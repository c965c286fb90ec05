// The page side of the app's web bridge (DonnerWebView): a page calls the app's handlers with
// WebViewJavascriptBridge.callHandler(name, data, onAnswer) and registers its own with
// registerHandler(name, handler). Messages wait in a queue; the page tells the app through a
// wvjbscheme://__WVJB_QUEUE_MESSAGE__ navigation, and the app reads them with _fetchQueue().
// Messages from the app arrive through _handleMessageFromJava(json).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [];
    var handlers = {};
    var answerListeners = {};
    var nextId = 1;
    var frame;

    function signal() {
        if (!frame) {
            frame = document.createElement('iframe');
            frame.style.display = 'none';
            document.documentElement.appendChild(frame);
        }
        frame.src = 'wvjbscheme://__WVJB_QUEUE_MESSAGE__';
    }

    function send(message, onAnswer) {
        if (onAnswer) {
            var callbackId = 'js_cb_' + (nextId++) + '_' + new Date().getTime();
            answerListeners[callbackId] = onAnswer;
            message.callbackId = callbackId;
        }
        queue.push(message);
        signal();
    }

    window.WebViewJavascriptBridge = {
        registerHandler: function (name, handler) {
            handlers[name] = handler;
        },
        callHandler: function (name, data, onAnswer) {
            if (arguments.length === 2 && typeof data === 'function') {
                onAnswer = data;
                data = null;
            }
            send({ handlerName: name, data: data }, onAnswer);
        },
        _fetchQueue: function () {
            var json = JSON.stringify(queue);
            queue = [];
            return json;
        },
        _handleMessageFromJava: function (json) {
            var message = JSON.parse(json);
            if (message.responseId) {
                var listener = answerListeners[message.responseId];
                delete answerListeners[message.responseId];
                if (listener) {
                    listener(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (!handler) {
                return;
            }
            var callbackId = message.callbackId;
            handler(message.data, function (answer) {
                if (callbackId) {
                    send({ responseId: callbackId, responseData: answer });
                }
            });
        }
    };

    // Pages that waited for the bridge (setupWebViewJavascriptBridge) are called now.
    var waiting = window.WVJBCallbacks || [];
    delete window.WVJBCallbacks;
    for (var i = 0; i < waiting.length; i++) {
        waiting[i](window.WebViewJavascriptBridge);
    }
})();
