// Stand-in of the app's backend: cart pricing script served by GET carts/calculator and run by the app in Rhino.
// calculateCart(cart, device, server, order): money in cents inside, strings with 2 decimals out; ids out as strings.
function calculateCart(cart, device, server, order) {
    var cents = function (v) { var n = parseFloat(v); return isNaN(n) ? 0 : Math.round(n * 100); };
    var money = function (c) { return (c / 100).toFixed(2); };
    var lines = cart.menuItems || [], items = 0, i, j;
    for (i = 0; i < lines.length; i++) {
        var mods = lines[i].modifiers || [], unit = cents(lines[i].price);
        for (j = 0; j < mods.length; j++) if (mods[j].master) { unit = cents(mods[j].price); break; }
        for (j = 0; j < mods.length; j++) if (!mods[j].master) unit += cents(mods[j].price) * mods[j].count;
        items += unit * lines[i].count;
    }
    var rest = items, actions = [], gifts = [], codes = device.promocodes || [], rules = server.promocodes || {};
    var now = device.currentTime;
    for (i = 0; i < codes.length; i++) {
        var code = codes[i], rule = rules[String(code.id)];
        if (!rule || code.status !== 'active' || items < cents(rule.min_total)) continue;
        if ((rule.valid_from && now < rule.valid_from) || (rule.valid_to && now > rule.valid_to)) continue;
        var off = 0, percent = 0, own = [];
        if (rule.kind === 'percent') { percent = rule.value; off = Math.round(rest * rule.value / 100); }
        else if (rule.kind === 'amount') off = Math.min(rest, cents(rule.value));
        else if (rule.kind === 'gift') own.push({id: String(rule.gift.id), count: rule.gift.count, price: money(cents(rule.gift.price))});
        rest -= off;
        gifts = gifts.concat(own);
        actions.push({id: String(code.id), name: String(code.name || code.code), discount: money(off), percent: percent, gifts: own});
    }
    var discount = items - rest, zone = server.zone, delivery = 0;
    if (zone && order.shipping_method_type !== 'pickup' && rest < cents(zone.free_from)) delivery = cents(zone.delivery_price);
    var pts = server.points || {}, used = 0, expected = 0;
    if (pts.enabled) {
        if ((order.points || 0) > 0 && (pts.concurrent || actions.length === 0))
            used = Math.max(0, Math.min(Math.floor(order.points), Math.floor(rest * pts.max_percentage / 10000)));
        rest -= used * 100;
        expected = Math.floor(rest * pts.accrual_percent / 10000);
    }
    return {total_items: money(items), total_discount: money(discount), delivery_price: money(delivery),
        total_sum: money(rest + delivery), bonus_points: {points_used: String(used), points_expected: String(expected)},
        promo_actions: actions, gifts: gifts};
}
