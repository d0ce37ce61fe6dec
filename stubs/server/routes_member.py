# Membership, payment and wallet (PaymentsService, UserCenterService payment-info, ActivityService,
# MarqueeService, CreditMallService tickets, score cards). Goods and prices come from data_member.json;
# orders are made from the request; balances, coupons, vouchers and cards are what is stored. No pay
# provider can reach this replacement, so an order left to pay in cash stays unpaid (status 1) until it
# is cancelled; an order the coupon and study coins fully cover completes at once. GET /_orders shows
# what is stored for a phone (tests read it, like /_sms).

WECHAT, ALIPAY = 14, 111
WAIT, COMPLETE, CLOSE = 1, 2, 3


def ms(value):
    """Epoch ms of a stored 'YYYY-MM-DD' (0 when empty)."""
    if not value:
        return 0
    if isinstance(value, (int, float)):
        return int(value)
    return int(time.mktime(time.strptime(value[:10], '%Y-%m-%d')) * 1000)


def now_ms():
    return int(time.time() * 1000)


def account(user):
    acc = STATE['memberAccounts'].get(user['id'])
    if acc is None:
        acc = STATE['memberAccounts'][user['id']] = {'studyCoin': 0, 'points': 0, 'remainFee': 0, 'remainPeriods': 0,
                                                     'memberBegin': '', 'useInfo': {}}
    return acc


def coupon_json(c):
    out = {k: c[k] for k in ('couponId', 'couponType', 'goodType', 'goodNo', 'goodName', 'discountType', 'discountValue',
                             'restrictType', 'restrictValue', 'useStatus', 'duration', 'subject', 'targetType', 'goods')}
    out.update(receiveTime=ms(c['receiveTime']), availableStartTime=ms(c['availableStartTime']), indate=ms(c['indate']),
               till=ms(c['indate']), isAvailable=coupon_usable(c))
    return out


def coupon_usable(c):
    return c['useStatus'] == 1 and ms(c['availableStartTime']) <= now_ms() < ms(c['indate']) + 86400000


def my_coupons(user):
    return [c for c in STATE['memberCoupons'] if c['userId'] == user['id']]


def find_good(good_type, no):
    goods = STATE['memberGoods']
    table = {1: goods['memberships'], 2: goods['studyCoins'], 14: goods['fudaoLead'], 16: goods['shengyaMembers']}
    items = table.get(good_type, goods['papers'] + goods['pointGoods'])
    return next((g for g in items if g['no'] == no), None)


# ---- goods, balance, member state ----

@route('GET', '/v2/payments/goods-list')
def goods_list(req):
    me(req)
    goods = STATE['memberGoods']
    return ok({k: goods[k] for k in ('memberships', 'studyCoins', 'fudaoLead', 'shengyaMembers')})


@route('GET', '/v2/payments/study-coin')
def study_coin(req):
    return ok(account(me(req))['studyCoin'])


@route('GET', '/v2/payments/account/consumptionBalance')
def consumption_balance(req):
    acc = account(me(req))
    return ok({'remainFee': acc['remainFee'], 'parentCoin': acc['studyCoin'], 'studentPoint': acc['points'],
               'remainPeriods': acc['remainPeriods']})


@route('GET', '/v2/user-center/payment-info')
def payment_info(req):
    user = me(req)
    acc = account(user)
    member = is_member(user)
    end = ms(user.get('memberEnd'))
    return ok({'isMember': member, 'lastMemberBegin': ms(acc.get('memberBegin')), 'lastMemberEnd': end,
               'memberToBeExpire': member and end - now_ms() < 30 * 86400000, 'studyCoinFloat': acc['studyCoin'],
               'timestamp': now_ms(), 'isLiveCourseMember': paid(user, 5), 'hasAvailableStudyPackage': paid(user, 3),
               'payedFudaoLead': paid(user, 14), 'liveCourseDebitCards': [],
               'examReportRightsCards': [card_json(c) for c in STATE['memberScoreCards'] if c['userId'] == user['id']]})


def paid(user, good_type):
    """Whether the user has a paid order holding a good of this type (5 live-course card, 3 study package, 14 tutoring)."""
    return any(t == good_type for o in STATE['memberOrders'] if o['userId'] == user['id'] and o['status'] == COMPLETE
               for t, _ in o.get('items') or [[o['good'], o['goodNo']]])


def card_json(c):
    return dict({k: v for k, v in c.items() if k not in ('userId', 'studentId')}, startTime=ms(c['startTime']),
                endTime=ms(c['endTime']))


@route('POST', '/v2/user-center/score-card')
def activate_score_card(req):
    """Activate a report-right card of the user for a bound child: it runs from today for its days."""
    user = me(req)
    card = next((c for c in STATE['memberScoreCards'] if c['id'] == req.body.get('cardNo') and c['userId'] == user['id']), None)
    if not card:
        raise Need(4501, '权益卡不存在')
    if card['activationStatus'] == 1:
        raise Need(4502, '权益卡已激活')
    if req.body.get('studentId') not in user.get('children', []):
        raise Need(4503, '请先绑定考生')
    card.update(activationStatus=1, startTime=day(), studentId=req.body['studentId'],
                endTime=time.strftime('%Y-%m-%d', time.localtime(time.time() + card['quantity'] * 86400)))
    return ok({})


@route('GET', '/v2/user-center/member-use-info')
def member_use_info(req):
    info = account(me(req)).get('useInfo') or {}
    return ok({k: info.get(k, 0) for k in ('attendPaperCount', 'kbPaperCount', 'liveCourseCount', 'weakKnowledgeCount',
                                            'wrongQuestionCount')})


@route('GET', '/v2/marquee/member-purchase')
def member_marquee(req):
    return ok([{'information': s} for s in STATE['memberMarquee']])


# ---- coupons (red packets) ----

@route('GET', '/v2/payments/coupons/receives')
def received_coupons(req):
    items = my_coupons(me(req))
    if req.query.get('goodType'):
        items = [c for c in items if c['goodType'] == int(req.query['goodType'])]
    if req.query.get('useStatus'):
        items = [c for c in items if c['useStatus'] == int(req.query['useStatus'])]
    items = sorted(items, key=lambda c: ms(c['receiveTime']), reverse=True)   # newest first
    return ok([coupon_json(c) for c in items])


@route('POST', '/v2/payments/coupons/uses')
def use_coupon(req):
    """Use an experience coupon (couponType 2): its days are added to the membership it names."""
    user = me(req)
    cid = (req.body.get('couponCode') or '').strip()
    c = next((c for c in my_coupons(user) if c['couponId'] == cid), None)
    if not c:
        raise Need(4101, '红包不存在')
    if c['useStatus'] != 1:
        raise Need(4102, '该红包已使用')
    if not coupon_usable(c):
        raise Need(4202, '优惠券已过期')
    if c['couponType'] != 2:
        raise Need(4103, '支付红包需在付款时使用')
    c['useStatus'] = 2
    if c['goodType'] == 1:
        extend_membership(user, c.get('days', 0))
    return ok({})


@route('POST', '/v2/payments/member-code-verification')
def verify_member_code(req):
    """A membership card code: unused codes add their days to the user's membership."""
    user = me(req)
    code = (req.body.get('code') or req.body.get('memberCode') or '').strip()
    card = next((c for c in STATE['memberCardCodes'] if c['code'] == code), None)
    if not card:
        raise Need(4103, '会员卡号不存在')
    if card['usedBy']:
        raise Need(4104, '该会员卡已被使用')
    card['usedBy'] = user['id']
    extend_membership(user, card['days'])
    return ok({})


def extend_membership(user, days):
    start = max(now_ms(), ms(user.get('memberEnd')) if is_member(user) else 0)
    if not is_member(user):
        account(user)['memberBegin'] = day()
    user['memberEnd'] = time.strftime('%Y-%m-%d', time.localtime(start / 1000 + days * 86400))
    user['isMember'] = True
    user['userTag'] = 'vip'


# ---- orders ----

def order_json(o):
    out = dict(o)
    out.pop('userId', None)
    out.update(time=ms(o['time']), goods=[{'type': o['good'], 'no': o['goodNo']}], cancelTimeLimit=ms(o['time']) + 1800000)
    return out


def price_of(user, good, good_type, body):
    """(cash, coupon deduction, coin deduction, coupon) of an order as the request asks."""
    price = float(good['cost'])
    coupon = None
    coupon_off = 0.0
    if body.get('couponId'):
        coupon = next((c for c in my_coupons(user) if c['couponId'] == body['couponId']), None)
        if coupon is None or coupon['useStatus'] != 1:
            raise Need(4201, '优惠券不可用')
        if not coupon_usable(coupon):
            raise Need(4202, '优惠券已过期')
        # limitation 1: every good of the listed type; 2: the listed good only (the app's rule)
        if coupon['goods'] and not any(g['goodType'] == good_type and (g['limitation'] == 1 or g['goodNo'] == good['no'])
                                       for g in coupon['goods']):
            raise Need(4203, '该优惠券不适用于此商品')
        if coupon['discountType'] == 2:
            coupon_off = price * (1 - coupon['discountValue']) if coupon['discountValue'] < 1 else 0
        else:
            coupon_off = min(price, coupon['discountValue'])
    price -= coupon_off
    coin_off = 0.0
    use = int(body.get('useStudyCoin') or 0)
    if use and good_type != 2:
        balance = account(user)['studyCoin']
        want = min(price, balance) if use == 2 else float(body.get('studyCoinCount') or 0)
        if want > balance + 1e-6:
            raise Need(4204, '学币余额不足')
        coin_off = min(price, want)
    return round(price - coin_off, 2), round(coupon_off, 2), round(coin_off, 2), coupon


def new_order(user, goods, body):
    """goods: [(type, good)]. Creates the order; completes it at once when nothing is left to pay in cash."""
    total = sum(float(g['cost']) for _, g in goods)
    merged = {'no': goods[0][1]['no'], 'cost': total}
    cash, coupon_off, coin_off, coupon = price_of(user, merged, goods[0][0], body)
    pay_through = int(body.get('payThrough') or 0)
    if cash > 0 and pay_through not in (WECHAT, ALIPAY):
        raise Need(4205, '请选择支付方式')
    order = {'id': 'pay' + uuid.uuid4().hex[:10], 'userId': user['id'], 'good': goods[0][0], 'goodNo': goods[0][1]['no'],
             'name': '+'.join(g['name'] for _, g in goods), 'time': day(), 'status': WAIT, 'payThrough': pay_through,
             'cashAmount': cash, 'couponDeduce': coupon_off, 'studyCoinDeduceFloat': coin_off, 'quantity': '1',
             'source': 1, 'couponId': coupon['couponId'] if coupon else '', 'items': [[t, g['no']] for t, g in goods],
             'note': body.get('note')}
    STATE['memberOrders'].append(order)
    if coupon:
        coupon['useStatus'] = 3   # held by the order until it is paid or cancelled
    if cash <= 0:
        complete_order(order)
    return order


def complete_order(order):
    user = user_by('id', order['userId'])
    acc = account(user)
    if order['studyCoinDeduceFloat']:
        acc['studyCoin'] = round(acc['studyCoin'] - order['studyCoinDeduceFloat'], 2)
        STATE['memberCoinRecords'].append({'userId': user['id'], 'amountFloat': -order['studyCoinDeduceFloat'],
                                           'payThrough': 100, 'remark': '购买' + order['name'], 'time': day()})
    for c in my_coupons(user):
        if c['couponId'] == order['couponId']:
            c['useStatus'] = 2
    for good_type, no in order['items']:
        good = find_good(good_type, no)
        if good_type == 1:
            extend_membership(user, good.get('days', 365))
        elif good_type == 2:
            acc['studyCoin'] = round(acc['studyCoin'] + good['quantity'] / 10.0, 2)
            STATE['memberCoinRecords'].append({'userId': user['id'], 'amountFloat': good['quantity'] / 10.0,
                                               'payThrough': order['payThrough'], 'remark': '充值' + good['name'], 'time': day()})
        elif good_type == 16:
            career_vip_extend(user, good.get('days', 365))
        elif good.get('goodCode'):
            ticket_of(user, str(good['goodCode']))['owningCount'] += 1
        else:
            user.setdefault('boughtGoods', []).append(no)
    order['status'] = COMPLETE


def prepay(order):
    out = {'paymentId': order['id'], 'complete': order['status'] == COMPLETE}
    if order['status'] == WAIT and order['payThrough'] == WECHAT:
        out['wechatArg'] = {'appid': 'YOUR_APP_ID', 'partnerid': '1900000109', 'prepayid': 'wx' + order['id'],
                            'package': 'Sign=WXPay', 'noncestr': uuid.uuid4().hex[:16], 'timestamp': str(int(time.time())),
                            'sign': uuid.uuid4().hex.upper()}
    elif order['status'] == WAIT and order['payThrough'] == ALIPAY:
        out['alipayArgV2'] = 'app_id=YOUR_APP_ID&out_trade_no=%s&total_amount=%.2f&subject=%s' % (
            order['id'], order['cashAmount'], order['name'])
    return out


@route('POST', '/v2/payments/?')
def submit_payment(req):
    user = me(req)
    body = req.body
    good_type = int(body.get('goodType') or 0)
    good = find_good(good_type, body.get('goodNo') or body.get('examId') or '')
    if not good:
        raise Need(4206, '商品不存在')
    return ok(prepay(new_order(user, [(good_type, good)], body)))


@route('POST', '/v2/payments/batch-purchase')
def batch_purchase(req):
    user = me(req)
    goods = []
    for g in req.body.get('goods') or []:
        good = find_good(int(g.get('type') or 0), g.get('no') or '')
        if not good:
            raise Need(4206, '商品不存在')
        goods.append((int(g['type']), good))
    if not goods:
        raise Need(4206, '商品不存在')
    return ok(prepay(new_order(user, goods, req.body)))


def my_order(req, pid):
    user = me(req)
    order = next((o for o in STATE['memberOrders'] if o['id'] == pid and o['userId'] == user['id']), None)
    if not order:
        raise Need(4207, '订单不存在')
    return order


@route('GET', '/v2/payments/([^/]+)/third-party-prepay-params')
def prepay_params(req, pid):
    order = my_order(req, pid)
    if order['status'] == CLOSE:
        raise Need(4208, '订单已关闭')
    channel = req.query.get('channel')
    if channel:
        order['payThrough'] = int(channel)
    return ok(prepay(order))


@route('GET', '/v2/payments/([^/]+)/third-party-pay-status')
def pay_status(req, pid):
    order = my_order(req, pid)
    return ok({'payThrough': order['payThrough'], 'status': order['status']})


@route('DELETE', '/v2/payments/([^/]+)')
def cancel_payment(req, pid):
    order = my_order(req, pid)
    if order['status'] != WAIT:
        raise Need(4209, '订单无法取消')
    order['status'] = CLOSE
    for c in my_coupons(user_by('id', order['userId'])):
        if c['couponId'] == order['couponId']:
            c['useStatus'] = 1
    return ok({'couponId': order['couponId'], 'studyCoinFloat': order['studyCoinDeduceFloat']})


@route('GET', '/v2/payments/charge-records')
def charge_records(req):
    user = me(req)
    q = req.query
    items = [o for o in STATE['memberOrders'] if o['userId'] == user['id']]
    if q.get('status') not in (None, '', '0', '-1'):
        items = [o for o in items if o['status'] == int(q['status'])]
    if q.get('good'):
        items = [o for o in items if o['good'] == int(q['good'])]
    if q.get('startTime') and q.get('endTime'):
        lo, hi = int(q['startTime']), int(q['endTime'])
        items = [o for o in items if lo <= ms(o['time']) / 1000 <= hi]
    items = sorted(items, key=lambda o: (ms(o['time']), o['id']), reverse=q.get('sort', '1') == '1')
    start = max(int(q.get('start') or 0), 0)
    return ok([order_json(o) for o in page(items, start, q.get('limit'))])


@route('GET', '/_orders')
def orders_of(req):
    """What is stored for a phone: orders, balance and membership (tests read it)."""
    user = user_by('phone', req.query.get('phone'))
    return ok({'orders': [order_json(o) for o in STATE['memberOrders'] if o['userId'] == user['id']],
               'studyCoin': account(user)['studyCoin'], 'isMember': is_member(user), 'memberEnd': user.get('memberEnd'),
               'coupons': [coupon_json(c) for c in my_coupons(user)],
               'reviews': [r for r in STATE['memberReviews'] if r['userId'] == user['id']],
               'tickets': my_tickets(user), 'points': account(user)['points'],
               'usedServices': user.get('usedServices', []),
               'cards': [c for c in STATE['memberScoreCards'] if c['userId'] == user['id']]})


@route('GET', '/v2/payments/goods/point-mall')
def point_mall_goods(req):
    me(req)
    return ok({'pointGoods': STATE['memberGoods']['pointGoods']})


@route('GET', '/v2/payments/live-course-debit-cards/([^/]+)/consuming-records')
def live_card_records(req, card):
    me(req)
    return ok([dict(r, time=ms(r['time'])) for r in STATE['memberLiveCardRecords'] if r['cardId'] == card])


@route('GET', '/v2/payments/study-coin-records')
def coin_records(req):
    user = me(req)
    items = [r for r in STATE['memberCoinRecords'] if r['userId'] == user['id']]
    items = sorted(items, key=lambda r: ms(r['time']), reverse=req.query.get('sort', '1') == '1')
    return ok([dict({k: v for k, v in r.items() if k != 'userId'}, time=ms(r['time'])) for r in items])


# ---- function vouchers, prizes ----

@route('GET', '/v2/point-mall/sold-good/tickets')
def tickets(req):
    mine = my_tickets(me(req))
    code = req.query.get('virtualGoodCode')
    return ok({k: v for k, v in mine.items() if not code or k == code})


@route('GET', '/v2/mapi/activities')
def prizes(req):
    user = me(req)
    items = [p for p in STATE['memberPrizes'] if p['userId'] == user['id']]
    return ok([dict({k: v for k, v in p.items() if k != 'userId'}, startTime=ms(p['startTime']),
                    expireTime=ms(p['expireTime']), isExpired=ms(p['expireTime']) + 86400000 < now_ms())
               for p in sorted(items, key=lambda p: -p['top'])])


# ---- member reviews ----

def review_json(r):
    return dict({k: v for k, v in r.items() if k != 'userId'}, commentTime=ms(r['commentTime']), anchor=r['id'])


@route('GET', '/v2/mapi/activities/function-comments/list')
def reviews(req):
    q = req.query
    items = sorted(STATE['memberReviews'], key=lambda r: (ms(r['commentTime']), r['id']), reverse=True)
    if q.get('functionPoint'):
        items = [r for r in items if r['functionPoint'] == int(q['functionPoint'])]
    total = len(items)
    avg = round(sum(r['score'] for r in items) / total, 1) if total else 0
    if q.get('anchor'):
        ids = [r['id'] for r in items]
        items = items[ids.index(q['anchor']) + 1:] if q['anchor'] in ids else []
    limit = q.get('limit') or (3 if q.get('gradeId') is not None else None)
    return ok({'avgScore': avg, 'total': total, 'comments': [review_json(r) for r in page(items, 0, limit)]})


@route('POST', '/v2/mapi/activities/function-comments')
def write_review(req):
    user = me(req)
    body = req.body
    comment = (body.get('comment') or '').strip()
    if not comment:
        raise Need(4301, '评价内容不能为空')
    stu = by_id('students', user.get('linkedStudent')) or {}
    name = (user.get('nick') or '家长')[:1] + '**家长'
    STATE['memberReviews'].append({'id': 'rv' + uuid.uuid4().hex[:8], 'userId': user['id'], 'isMember': is_member(user),
                                   'name': name, 'schoolName': (by_id('schools', stu.get('schoolId')) or {}).get('name', ''),
                                   'functionPoint': int(body.get('functionPoint') or 1), 'score': int(body.get('score') or 5),
                                   'comment': comment, 'commentTime': day()})
    return ok({})


# ---- points / coins: virtual goods (CreditMallService) ----

@route('GET', '/v2/point-mall/currency-info')
def currency_info(req):
    user = me(req)
    acc = account(user)
    mine = my_tickets(user)
    return ok({'studyCoinFloat': acc['studyCoin'], 'studyPoints': acc['points'], 'point': acc['points'],
               'tickets': {k: v['owningCount'] for k, v in mine.items()}})


def ticket_of(user, code):
    """What the user owns of a virtual good of the goods (none when the user has bought none yet)."""
    if not any(g['specificationKey'] == code for g in STATE['memberGoods']['tickets']):
        raise Need(4401, '商品不存在')
    return STATE['memberTickets'].setdefault(user['id'], {}).setdefault(code, {'owningCount': 0})


def my_tickets(user):
    """The user's ticket of each virtual good: the good's name and prices, with how many the user owns."""
    return {g['specificationKey']: dict(g, **ticket_of(user, g['specificationKey'])) for g in STATE['memberGoods']['tickets']}


@route('POST', '/v2/point-mall/exchange/sold-good')
def exchange_sold_good(req):
    """Buy a ticket of a virtual good with points (payThrough 1) or study coins (payThrough 2)."""
    user = me(req)
    body = req.body
    code = str(body.get('specification') or '')
    ticket = my_tickets(user).get(code)
    if not ticket or ticket['soldGood'] != body.get('soldGood'):
        raise Need(4401, '商品不存在')
    number = max(int(body.get('number') or 1), 1)
    acc = account(user)
    if int(body.get('payThrough') or 0) == 2:
        cost = ticket['studyCoinCostFloat'] * number
        if cost <= 0 or acc['studyCoin'] < cost:
            raise Need(8701, '学币不足')
        acc['studyCoin'] = round(acc['studyCoin'] - cost, 2)
        STATE['memberCoinRecords'].append({'userId': user['id'], 'amountFloat': -cost, 'payThrough': 100,
                                           'remark': '购买' + ticket['name'], 'time': day()})
    else:
        cost = ticket['pointCost'] * number
        if cost <= 0 or acc['points'] < cost:
            raise Need(8701, '积分不足')
        acc['points'] -= cost
    ticket_of(user, code)['owningCount'] += number
    return ok({})


@route('POST', '/v2/point-mall/exchange/service')
def exchange_service(req):
    """Use one ticket of a virtual good on an exam (ExchangeServiceReq)."""
    user = me(req)
    code = str(req.body.get('virtualGoodCode') or '')
    ticket = STATE['memberTickets'].get(user['id'], {}).get(code)
    if not ticket or ticket['owningCount'] <= 0:
        raise Need(8701, '无可使用的券')
    ticket['owningCount'] -= 1
    params = req.body.get('params') or {}
    user.setdefault('usedServices', []).append({'code': code, 'examId': params.get('examId'), 'time': day()})
    return ok({})
